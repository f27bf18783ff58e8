/*
 * Defines a flow-graph node with five children: three strings (prod, sigName, sourceProd) and two
 * VertexType values (source, parent). Children are stored as unevaluated objects, and each getter
 * forces its child once and keeps the result. initProductionAttributeDefinitions fills static
 * attribute tables shared by every instance. prodGraphContribs adds a pair keyed by prod that
 * holds the node itself. flowEdges is empty. sigShareContribs adds a pair keyed by
 * crossnames(prod, sigName) that holds (sourceProd, source). The nested Prodleton rebuilds a node
 * from an AST after checking its type, child count and annotations, while Factory and
 * constructDirect build one straight from a child array.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;
import silver.core.Ppair;

public final class PsigShareSite extends NFlowDef {
  /**
   * Child positions used by childAsIsLazy in the attribute equations, by reify when it picks
   * childASTs entries and by Factory when it reads its array; they must match the order of
   * childNames and of the constructor parameters.
   */
  public static final int i_prod = 0;
  public static final int i_sigName = 1;
  public static final int i_sourceProd = 2;
  public static final int i_source = 3;
  public static final int i_parent = 4;
  public static final String[] childNames = new String[] { "prod", "sigName", "sourceProd", "source", "parent" };
  /**
   * String children have a null entry; only the two VertexType children, at indices 3 and 4, carry
   * a nonterminal name.
   */
  public static final String[] childTypes = { null, null, null, "silver:compiler:definition:flow:ast:VertexType", "silver:compiler:definition:flow:ast:VertexType" };
  /**
   * The size of every local-attribute table below comes from Init, so these arrays all share one
   * length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_sigShareSite;
  public static final String[] occurs_local = new String[PsigShareSite.num_local_attrs];
  /**
   * Shared by all instances and indexed by Init's attribute numbers; a slot that
   * initProductionAttributeDefinitions does not fill stays null, and getSynthesized then returns
   * null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NFlowDef.num_syn_attrs];
  /**
   * One row per child, five in all; the rows are left unset here.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final boolean[] localDecorable = new boolean[PsigShareSite.num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[PsigShareSite.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PsigShareSite.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PsigShareSite.num_local_attrs][];
  /**
   * -1 for each of the five children.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[PsigShareSite.num_local_attrs];
  /**
   * Each child field first holds whatever the constructor received, possibly a pending thunk, and
   * is overwritten with the forced value by its getter.
   */
  private Object child_prod;
  private Object child_sigName;
  private Object child_sourceProd;
  private Object child_source;
  private Object child_parent;
  /**
   * The children are stored exactly as given, with nothing forced, so lazy arguments stay
   * unevaluated until a getter or an attribute equation needs them.
   */
  public PsigShareSite(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod, final Object c_sigName, final Object c_sourceProd, final Object c_source, final Object c_parent) {
    super();
    this.child_prod = c_prod;
    this.child_sigName = c_sigName;
    this.child_sourceProd = c_sourceProd;
    this.child_source = c_source;
    this.child_parent = c_parent;
  }
  /**
   * The shorter constructors chain down to the full one and supply false for isUniqueInvocation
   * and null for origin where those are omitted.
   */
  public PsigShareSite(final NOriginInfo origin, final Object c_prod, final Object c_sigName, final Object c_sourceProd, final Object c_source, final Object c_parent) {
    this(origin, false, c_prod, c_sigName, c_sourceProd, c_source, c_parent);
  }
  public PsigShareSite(final boolean isUniqueInvocation, final Object c_prod, final Object c_sigName, final Object c_sourceProd, final Object c_source, final Object c_parent) {
    this(null, isUniqueInvocation, c_prod, c_sigName, c_sourceProd, c_source, c_parent);
  }
  public PsigShareSite(final Object c_prod, final Object c_sigName, final Object c_sourceProd, final Object c_source, final Object c_parent) {
    this(null, c_prod, c_sigName, c_sourceProd, c_source, c_parent);
  }
  /**
   * Util.demand forces a pending value, and writing the result back into the field means later
   * calls skip re-evaluation; the cast throws ClassCastException if the child is not a
   * StringCatter.
   */
  public final StringCatter getChild_prod() {
    final StringCatter result = (StringCatter) Util.demand(this.child_prod);

    this.child_prod = result;
    return result;

  }
  public final StringCatter getChild_sigName() {
    final StringCatter result = (StringCatter) Util.demand(this.child_sigName);

    this.child_sigName = result;
    return result;

  }
  public final StringCatter getChild_sourceProd() {
    final StringCatter result = (StringCatter) Util.demand(this.child_sourceProd);

    this.child_sourceProd = result;
    return result;

  }
  /**
   * Same force-and-cache pattern as the string getters, but it casts to NVertexType.
   */
  public final NVertexType getChild_source() {
    final NVertexType result = (NVertexType) Util.demand(this.child_source);

    this.child_source = result;
    return result;

  }
  public final NVertexType getChild_parent() {
    final NVertexType result = (NVertexType) Util.demand(this.child_parent);

    this.child_parent = result;
    return result;

  }
  /**
   * Every index, in range or not, yields false, so no child of this production is treated as
   * decorable.
   */
  @Override public boolean isChildDecorable(final int index) {
    switch (index) {
    case 0: return false;
    case 1: return false;
    case 2: return false;
    case 3: return false;
    case 4: return false;
    default: return false;
    }
  }
  /**
   * Forces and caches the child through its getter; an index outside 0–4 gives null instead of
   * throwing.
   */
  @Override
  public Object getChild(int index) {
    switch (index) {
    case 0: return this.getChild_prod();
    case 1: return this.getChild_sigName();
    case 2: return this.getChild_sourceProd();
    case 3: return this.getChild_source();
    case 4: return this.getChild_parent();
    default: return null;
    }
  }
  /**
   * Returns the stored field as it is, possibly still unevaluated, without forcing or caching it.
   */
  @Override
  public Object getChildLazy(int index) {
    switch (index) {
    case 0: return this.child_prod;
    case 1: return this.child_sigName;
    case 2: return this.child_sourceProd;
    case 3: return this.child_source;
    case 4: return this.child_parent;
    default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index returns null.
   */
  @Override
  public Lazy getChildDecSite(int index) {
    switch (index) {
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 5;
  }
  /**
   * Reads the shared static table, so the result is the same for every instance and is null for
   * attributes with no equation here.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return PsigShareSite.synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PsigShareSite.localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PsigShareSite.childInheritedAttributes[key];
  }
  @Override
  public boolean isLocalDecorable(final int key) {
    return PsigShareSite.localDecorable[key];
  }
  @Override
  public Lazy getLocal(final int key) {
    return PsigShareSite.localAttributes[key];
  }
  @Override
  public Lazy getLocalDecSite(final int key) {
    return PsigShareSite.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PsigShareSite.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PsigShareSite.occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:definition:flow:ast:sigShareSite";
  }
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
  }
  /**
   * Must run before attributes are demanded on any instance, because the tables it fills are
   * static and start empty.
   */
  static void initProductionAttributeDefinitions() {
    // The null check creates the collection attribute only once, so a slot that is already present
    // keeps its object and only gets a new base value from setBase.
    if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]==null)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]=new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    // Contributes one pair of prod, left lazy, and this node without its decoration, which lets
    // prodGraphContribs group flow definitions under their production name.
    return new ConsCell(new Ppair(false, context.childAsIsLazy(PsigShareSite.i_prod), (silver.compiler.definition.flow.ast.NFlowDef)(context.undecorate())/*::top*/), ConsCell.nil);
}
    public final NLocation getSourceLocation() {
      return new Ploc("/melt/jenkins/jenkins-home/workspace/_umn_silver_feature_use-dispatch/grammars/silver/compiler/definition/flow/ast/Flow.sv", 456, 27, 456, 40, 18691, 18704);
      
    }
});
    // Unlike the two collection slots, this one is assigned outright with no null check and always
    // evaluates to the empty list.
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() { public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    return ConsCell.nil;
}
    public final NLocation getSourceLocation() {
      return new Ploc("/melt/jenkins/jenkins-home/workspace/_umn_silver_feature_use-dispatch/grammars/silver/compiler/definition/flow/ast/Flow.sv", 457, 18, 457, 20, 18724, 18726);
      
    }
};
    // Uses the same create-once guard as prodGraphContribs before setting the base value.
    if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_sigShareContribs__ON__silver_compiler_definition_flow_ast_FlowDef]==null)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_sigShareContribs__ON__silver_compiler_definition_flow_ast_FlowDef]=new CAsigShareContribs(Init.silver_compiler_definition_flow_ast_sigShareContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_sigShareContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    // The key is wrapped in a Thunk, so Pcrossnames runs only when the first component is
    // demanded, and it runs with an origin context built from the current node.
    return new ConsCell(new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
    return Pcrossnames.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(PsigShareSite.i_prod), context.childAsIsLazy(PsigShareSite.i_sigName));
}
}), new Ppair(false, context.childAsIsLazy(PsigShareSite.i_sourceProd), context.childAsIsLazy(PsigShareSite.i_source))), ConsCell.nil);
}
    public final NLocation getSourceLocation() {
      return new Ploc("/melt/jenkins/jenkins-home/workspace/_umn_silver_feature_use-dispatch/grammars/silver/compiler/definition/flow/ast/Flow.sv", 458, 26, 458, 75, 18754, 18803);
      
    }
});
  }
  public final static RTTIManager.Prodleton<PsigShareSite> prodleton = new Prodleton();
  
  public final static class Prodleton extends RTTIManager.Prodleton<PsigShareSite>
  {
    @Override
    public final PsigShareSite reify(NAST origAST, ConsCell anns, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs)
    {
      // Only checked when Java assertions are enabled; the checks below run in every case.
      assert annotationNames.length == annotationASTs.length;
      
      // Type check the inferred result type:
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
      // Rejects a caller expecting some other result type; for example, a resultType of String
      // fails to unify with FlowDef and raises SilverError.
      if(!TypeRep.unify(resultType, givenType))
      {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:sigShareSite AST.");
      }
      
      // The length is checked before any childASTs entry is read, so a wrong count produces a
      // SilverError rather than an ArrayIndexOutOfBoundsException.
      if(childASTs.length != 5)
      {
        throw new SilverError("Production silver:compiler:definition:flow:ast:sigShareSite expected 5 child(ren), but got " + childASTs.length + ".");
      }
      
      // The production takes no annotations, so any non-empty annotationNames fails Arrays.equals
      // and is rejected.
      String[] expectedAnnotationNames = new String[]{};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:definition:flow:ast:sigShareSite expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      
      Object c_prod;
      Object c_sigName;
      Object c_sourceProd;
      Object c_source;
      Object c_parent;
      // Each child is reified in its own try block, so a failure is wrapped with that child's name
      // and index; children after a failing one are never reified.
      try
      {
        c_prod = Reflection.reify(anns, new BaseTypeRep("String"), childASTs[i_prod]);
        c_sigName = null;
        c_sourceProd = null;
        c_source = null;
        c_parent = null;
      }
      catch(SilverException e)
      {
        // Records the production name, the child name, the total of 5 children and the failing
        // index, then wraps the original SilverException.
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:sigShareSite", "prod", 5, i_prod, e);
      }
      try
      {
        c_sigName = Reflection.reify(anns, new BaseTypeRep("String"), childASTs[i_sigName]);
        c_sourceProd = null;
        c_source = null;
        c_parent = null;
      }
      catch(SilverException e)
      {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:sigShareSite", "sigName", 5, i_sigName, e);
      }
      try
      {
        c_sourceProd = Reflection.reify(anns, new BaseTypeRep("String"), childASTs[i_sourceProd]);
        c_source = null;
        c_parent = null;
      }
      catch(SilverException e)
      {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:sigShareSite", "sourceProd", 5, i_sourceProd, e);
      }
      try
      {
        // The two VertexType children are reified against the nonterminal type rather than String.
        c_source = Reflection.reify(anns, new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[i_source]);
        c_parent = null;
      }
      catch(SilverException e)
      {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:sigShareSite", "source", 5, i_source, e);
      }
      try
      {
        c_parent = Reflection.reify(anns, new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[i_parent]);
      }
      catch(SilverException e)
      {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:sigShareSite", "parent", 5, i_parent, e);
      }
      
      // Builds the node through the constructor that takes no origin and sets isUniqueInvocation
      // to false.
      return new PsigShareSite(c_prod, c_sigName, c_sourceProd, c_source, c_parent);
    }
    
    /**
     * Reads children[0] through children[4] in child order and ignores annos; an array shorter
     * than five elements throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final PsigShareSite constructDirect(
      Object[] children,
      Object[] annos
    ) {
      int counter = 0;
      Object c_prod = children[counter]; counter += 1;
      Object c_sigName = children[counter]; counter += 1;
      Object c_sourceProd = children[counter]; counter += 1;
      Object c_source = children[counter]; counter += 1;
      Object c_parent = children[counter]; counter += 1;
      
      counter = 0;
      return new PsigShareSite(c_prod, c_sigName, c_sourceProd, c_source, c_parent);
    }
    
    @Override
    public final String getName() {
      return "silver:compiler:definition:flow:ast:sigShareSite";
    }
    
    @Override
    public final RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
      return NFlowDef.nonterminalton;
    }
    
    @Override
    public final String getTypeUnparse() {
      // Human-readable signature; the child order shown here matches the index constants and the
      // constructor parameters.
      return "top::FlowDef ::= prod::String sigName::String sourceProd::String source::VertexType parent::VertexType ";
    }
    
    @Override
    public final int getChildCount() {
      return 5;
    }
    @Override
    public final int getAnnoCount() {
      // Zero annotations, which agrees with the empty expectedAnnotationNames list in reify.
      return 0;
    }
    
    public final String[] getOccursInh() {
      return PsigShareSite.occurs_inh;
    }
    @Override
    public final String[] getChildNames() {
      return PsigShareSite.childNames;
    }
    @Override
    public final String[] getChildTypes() {
      return PsigShareSite.childTypes;
    }
    
    @Override
    public final Lazy[][] getChildInheritedAttributes() {
      return PsigShareSite.childInheritedAttributes;
    }
  }
  
  @Override
  public final RTTIManager.Prodleton<PsigShareSite> getProdleton() {
    return prodleton;
  }
  
  /**
   * Shared factory for building this production from a generic child array, for example when it is
   * used as a function value.
   */
  public final static NodeFactory<NFlowDef> factory = new Factory();
  
  public final static class Factory extends NodeFactory<NFlowDef>
  {
    @Override
    public final NFlowDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Picks children by the index constants; originCtx and annotations are not passed on to the
      // node.
      return new PsigShareSite(children[i_prod], children[i_sigName], children[i_sourceProd], children[i_source], children[i_parent]);
    }
    
    @Override
    public final AppTypeRep getType() {
      // Curried type built from the inside out: a 5-argument function applied to String, String,
      // String, VertexType and VertexType, with FlowDef as the final result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
    }
    
    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:ast:sigShareSite";
    }
  }
  
}
