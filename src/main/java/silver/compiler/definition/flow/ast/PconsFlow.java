/*
 * A non-empty FlowDefs list: a FlowDef head h and a FlowDefs tail t, each stored possibly
 * unevaluated and forced on first access. All fourteen attributes of the list are built by one
 * loop as h's contributions followed by t's, so a chain of consFlow ending in nilFlow yields every
 * element's contributions in list order. The nested Prodleton rebuilds a consFlow from an AST,
 * checking type, child count and annotations before reifying h and then t.
 * initProductionAttributeDefinitions must run before any attribute is demanded, since the table
 * starts empty.
 */
package silver.compiler.definition.flow.ast;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.Isilver_core_Plus_List;
import silver.core.NAST;

/**
 * Production consFlow of nonterminal FlowDefs: the FlowDef h in front of the FlowDefs t.
 */
public final class PconsFlow extends NFlowDefs {
  /**
   * Child positions, shared by getChild, getChildLazy, the attribute equations and reify.
   */
  public static final int i_h = 0;
  public static final int i_t = 1;
  public static final String[] childNames = new String[] { "h", "t" };
  public static final String[] childTypes = new String[] { "silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:FlowDefs" };
  /**
   * Two rows left null: neither child gets inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  /**
   * Empty until initProductionAttributeDefinitions fills it; getSynthesized returns null for any
   * slot asked before that.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NFlowDefs.num_syn_attrs];
  /**
   * Holds either the value passed in or an unevaluated one; the getter replaces it with the forced
   * value.
   */
  private Object child_h;
  private Object child_t;
  public PconsFlow(final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
    super();
    this.child_h = c_h;
    this.child_t = c_t;
  }
  public final NFlowDef getChild_h() {
    // Storing the demanded result means later calls skip evaluation; a value of another type
    // throws ClassCastException here.
    final NFlowDef result = (NFlowDef) Util.demand(child_h);
    child_h = result;
    return result;
  }
  public final NFlowDefs getChild_t() {
    final NFlowDefs result = (NFlowDefs) Util.demand(child_t);
    child_t = result;
    return result;
  }
  @Override
  public boolean isChildDecorable(final int index) {
    return false;
  }
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_h();
    case 1: return getChild_t();
    // Any index other than 0 or 1 gives null rather than an error.
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the stored object as it is, without forcing it.
    case 0: return child_h;
    case 1: return child_t;
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:definition:flow:ast:consFlow";
  }
  /**
   * Each of the fourteen attributes of FlowDefs is h's contributions followed by t's. FlowDefs'
   * attribute indices are those of the same attributes on FlowDef (see Init).
   */
  static void initProductionAttributeDefinitions() {
    for (int attr = 0; attr < NFlowDefs.num_syn_attrs; attr++) {
      // A final copy of the loop counter, which the anonymous classes capture.
      final int index = attr;
      synthesizedAttributes[index] = new Lazy() { public final Object eval(final DecoratedNode context) {
        // t's attribute is wrapped in a Thunk, so it is computed only when the plus forces it;
        // with h giving [a] and t giving [b, c] the result is [a, b, c].
        return new Isilver_core_Plus_List().getMember_plus().invoke(context.originCtx, new Object[] { ((NFlowDef) context.childAsIs(i_h)).synthesized(index), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
          return ((NFlowDefs) context.childAsIs(i_t)).synthesized(index);
        }}) }, null);
      }};
    }
  }
  /**
   * One shared instance for the production, also returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PconsFlow> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PconsFlow> {
    /**
     * Rebuilds this production from an AST: the result type, the child count and the (no)
     * annotations are checked first, then each child is reified in order.
     */
    @Override
    public PconsFlow reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDefs");
      // A consFlow AST can only rebuild a FlowDefs; asking for any other type fails here.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:consFlow AST.");
      }
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:consFlow expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      // Any annotation name at all is rejected, since this production has none.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:consFlow expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      final Object c_h;
      try {
        c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"), childASTs[i_h]);
      } catch (final SilverException e) {
        // Wraps the child's failure with the production, child name, child count and position, so
        // nested errors show where reification failed.
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:consFlow", "h", 2, i_h, e);
      }
      final Object c_t;
      try {
        // The tail is reified after the head, so an error in h is reported before t is looked at.
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDefs"), childASTs[i_t]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:consFlow", "t", 2, i_t, e);
      }
      return new PconsFlow(false, c_h, c_t);
    }
    @Override
    public PconsFlow constructDirect(final Object[] children, final Object[] annos) {
      // Builds straight from the arrays without any of reify's checks.
      return new PconsFlow(false, children[i_h], children[i_t]);
    }
    @Override
    public String getName() {
      return "silver:compiler:definition:flow:ast:consFlow";
    }
    @Override
    public RTTIManager.Nonterminalton<NFlowDefs> getNonterminalton() {
      return NFlowDefs.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::FlowDefs ::= h::FlowDef t::FlowDefs ";
    }
    @Override
    public int getChildCount() {
      return 2;
    }
    @Override
    public int getAnnoCount() {
      return 0;
    }
    @Override
    public String[] getChildNames() {
      return childNames;
    }
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  @Override
  public RTTIManager.Prodleton<PconsFlow> getProdleton() {
    return prodleton;
  }
}
