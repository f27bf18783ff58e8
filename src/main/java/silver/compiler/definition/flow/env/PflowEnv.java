/*
 * Defines the flowEnv production of FlowEnv: a node built from three lists of contribution entries
 * (specContribs, refContribs, sharedRefContribs) and one FlowDefs child d. Each synthesized
 * attribute is a lazy that passes one list to PdirectBuildTree.invoke; fourteen of them take the
 * list from a synthesized attribute of d, and three (refTree, sharedRefTree, specTree) pass a raw
 * list child straight through. Children are stored as given, possibly unevaluated, and each is
 * forced and cached the first time its getter runs. The attribute tables are static and shared by
 * all instances, so initProductionAttributeDefinitions must have run before getSynthesized returns
 * anything but null. Nodes can be built directly by the constructors, from an ordered array
 * through Factory or Prodleton.constructDirect, or from an AST through Prodleton.reify, which
 * type-checks each child first.
 */
package silver.compiler.definition.flow.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;

import silver.compiler.definition.env.PdirectBuildTree;
import silver.compiler.definition.flow.ast.NFlowDefs;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;

/**
 * Node class for the flowEnv production; all per-node state is the four child fields, and the
 * attribute equations live in static tables filled once for the whole class.
 */
public final class PflowEnv extends NFlowEnv {
  /**
   * Child indices. These must agree with the order of childNames and childTypes, the constructor
   * parameters, and the literal cases in getChild and getChildLazy.
   */
  public static final int i_specContribs = 0;
  public static final int i_refContribs = 1;
  public static final int i_sharedRefContribs = 2;
  public static final int i_d = 3;
  /**
   * Names in the same order as the i_ index constants, so childNames[i_d] is "d"; reify's error
   * messages and RTTI lookups depend on this match.
   */
  public static final String[] childNames = new String[]{"specContribs","refContribs","sharedRefContribs","d"};
  /**
   * Only d is a nonterminal, so only its entry carries a type name; the three list children are
   * left null.
   */
  public static final String[] childTypes = new String[]{null,null,null,"silver:compiler:definition:flow:ast:FlowDefs"};
  /**
   * The local attribute count is taken from the grammar's Init class, and every local table below
   * is sized from it, so all of them stay the same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_flowEnv;
  /**
   * Indexed by local attribute number and read by getNameOfLocalAttr; its length is
   * num_local_attrs.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * Each child field holds either the value passed to the constructor (possibly a thunk) or, once
   * its getter has run, the forced value that replaced it.
   */
  private Object child_specContribs;
  private Object child_refContribs;
  private Object child_sharedRefContribs;
  private Object child_d;
  
  /**
   * Stores the four children without forcing them, so a child given as a thunk is not evaluated
   * until a getter or an attribute equation demands it.
   */
  public PflowEnv(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_specContribs, final Object c_refContribs, final Object c_sharedRefContribs, final Object c_d) {
    super();
    
    this.child_specContribs = c_specContribs;
    this.child_refContribs = c_refContribs;
    this.child_sharedRefContribs = c_sharedRefContribs;
    this.child_d = c_d;
  }
  
  /**
   * Convenience form that fixes isUniqueInvocation to false.
   */
  public PflowEnv(final NOriginInfo origin, final Object c_specContribs, final Object c_refContribs, final Object c_sharedRefContribs, final Object c_d) {
    this(origin, false, c_specContribs, c_refContribs, c_sharedRefContribs, c_d);
  }
  
  /**
   * Convenience form that passes a null origin.
   */
  public PflowEnv(final boolean isUniqueInvocation, final Object c_specContribs, final Object c_refContribs, final Object c_sharedRefContribs, final Object c_d) {
    this(null, isUniqueInvocation, c_specContribs, c_refContribs, c_sharedRefContribs, c_d);
  }
  
  /**
   * Shortest form, used by reify, constructDirect and Factory: null origin and isUniqueInvocation
   * false.
   */
  public PflowEnv(final Object c_specContribs, final Object c_refContribs, final Object c_sharedRefContribs, final Object c_d) {
    this(null, c_specContribs, c_refContribs, c_sharedRefContribs, c_d);
  }
  
  /**
   * Util.demand forces a thunk into its value; writing the result back means later calls skip
   * forcing and getChildLazy then returns the value itself. The cast throws ClassCastException if
   * the forced child is not a ConsCell.
   */
  public final ConsCell getChild_specContribs() {
    final ConsCell result = (ConsCell) Util.demand(child_specContribs);
    child_specContribs = result;
    return result;
  }
  
  /**
   * Same force-and-cache step as getChild_specContribs, for the refContribs list.
   */
  public final ConsCell getChild_refContribs() {
    final ConsCell result = (ConsCell) Util.demand(child_refContribs);
    child_refContribs = result;
    return result;
  }
  
  /**
   * Same force-and-cache step, for the sharedRefContribs list.
   */
  public final ConsCell getChild_sharedRefContribs() {
    final ConsCell result = (ConsCell) Util.demand(child_sharedRefContribs);
    child_sharedRefContribs = result;
    return result;
  }
  
  /**
   * Forces and caches d; the cast requires the forced value to be an NFlowDefs.
   */
  public final NFlowDefs getChild_d() {
    final NFlowDefs result = (NFlowDefs) Util.demand(child_d);
    child_d = result;
    return result;
  }
  
  @Override
  public boolean isChildDecorable(final int index) {
    switch(index) {
    case 0: {
      return false;
    }
    case 1: {
      return false;
    }
    case 2: {
      return false;
    }
    case 3: {
      return false;
    }
    default: return false;
    }
  }
  
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: {
      return getChild_specContribs();
    }
    case 1: {
      return getChild_refContribs();
    }
    case 2: {
      return getChild_sharedRefContribs();
    }
    case 3: {
      return getChild_d();
    }
    default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: {
      return child_specContribs;
    }
    case 1: {
      return child_refContribs;
    }
    case 2: {
      return child_sharedRefContribs;
    }
    case 3: {
      return child_d;
    }
    default: return null;
    }
  }
  
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }
  
  /**
   * Must stay equal to childNames.length and the reify child-count check, which all use four.
   */
  public final int getNumberOfChildren() {
    return 4;
  }
  
  /**
   * Indexed by the synthesized-attribute slot numbers from Init; slots not assigned in
   * initProductionAttributeDefinitions stay null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NFlowEnv.num_syn_attrs];
  /**
   * One row per child, four in all, matching the child indices; rows are null until something
   * assigns them.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child, each -1.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  @Override
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }
  
  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  /**
   * Full production name, identical to Prodleton.getName and Factory.toString.
   */
  public String getName() {
    return "silver:compiler:definition:flow:env:flowEnv";
  }
  
  /**
   * Builds a new type rep on each call naming the FlowEnv nonterminal, the same type reify unifies
   * against.
   */
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv");
  }
  
  /**
   * Fills seventeen slots of the static synthesized table, one per tree attribute; because the
   * table is static, this must run once before any node's getSynthesized is used, and running it
   * again just replaces the same slots. Fourteen slots read a contribution attribute of d, while
   * refTree, sharedRefTree and specTree pass a list child directly.
   */
  static void initProductionAttributeDefinitions() {
    // synTree: the list argument is wrapped in a Thunk, so d's synTreeContribs attribute is only
    // computed if PdirectBuildTree actually demands the list.
    synthesizedAttributes[Init.silver_compiler_definition_flow_env_synTree__ON__silver_compiler_definition_flow_env_FlowEnv] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // A new OriginContext is built from the undecorated node with a null second argument, and
        // that, rather than the context's own originCtx, is what PdirectBuildTree receives.
        return PdirectBuildTree.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // d is fetched with childAsIs and cast to NFlowDefs before reading the attribute whose
            // slot number comes from the flow.ast Init class.
            return ((silver.compiler.definition.flow.ast.NFlowDefs) context.childAsIs(i_d)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_synTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
          }
          }));
      }
      // Gives a fixed location for this equation, built anew on each call, so errors raised while
      // evaluating it can point at its source.
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc("/melt/jenkins/jenkins-home/workspace/_umn_silver_feature_use-dispatch/grammars/silver/compiler/definition/flow/env/FlowEnv.sv", 49, 16, 49, 50, 2122, 2156);
      }
    };
    // inhTree: same shape as synTree, reading d's inhTreeContribs.
    synthesizedAttributes[Init.silver_compiler_definition_flow_env_inhTree__ON__silver_compiler_definition_flow_env_FlowEnv] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return PdirectBuildTree.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((silver.compiler.definition.flow.ast.NFlowDefs) context.childAsIs(i_d)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
          }
          }));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc("/melt/jenkins/jenkins-home/workspace/_umn_silver_feature_use-dispatch/grammars/silver/compiler/definition/flow/env/FlowEnv.sv", 50, 16, 50, 50, 2174, 2208);
      }
    };
    // defTree: same shape, reading d's defTreeContribs.
    synthesizedAttributes[Init.silver_compiler_definition_flow_env_defTree__ON__silver_compiler_definition_flow_env_FlowEnv] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return PdirectBuildTree.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((silver.compiler.definition.flow.ast.NFlowDefs) context.childAsIs(i_d)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_defTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
          }
          }));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc("/melt/jenkins/jenkins-home/workspace/_umn_silver_feature_use-dispatch/grammars/silver/compiler/definition/flow/env/FlowEnv.sv", 51, 16, 51, 50, 2226, 2260);
      }
    };
    // fwdTree: same shape, reading d's fwdTreeContribs.
    synthesizedAttributes[Init.silver_compiler_definition_flow_env_fwdTree__ON__silver_compiler_definition_flow_env_FlowEnv] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return PdirectBuildTree.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((silver.compiler.definition.flow.ast.NFlowDefs) context.childAsIs(i_d)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_fwdTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
          }
          }));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc("/melt/jenkins/jenkins-home/workspace/_umn_silver_feature_use-dispatch/grammars/silver/compiler/definition/flow/env/FlowEnv.sv", 52, 16, 52, 50, 2278, 2312);
      }
    };
    // fwdInhTree: same shape, reading d's fwdInhTreeContribs.
    synthesizedAttributes[Init.silver_compiler_definition_flow_env_fwdInhTree__ON__silver_compiler_definition_flow_env_FlowEnv] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return PdirectBuildTree.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((silver.compiler.definition.flow.ast.NFlowDefs) context.childAsIs(i_d)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_fwdInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
          }
          }));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc("/melt/jenkins/jenkins-home/workspace/_umn_silver_feature_use-dispatch/grammars/silver/compiler/definition/flow/env/FlowEnv.sv", 53, 19, 53, 56, 2333, 2370);
      }
    };
    // prodTree: same shape, reading d's prodTreeContribs.
    synthesizedAttributes[Init.silver_compiler_definition_flow_env_prodTree__ON__silver_compiler_definition_flow_env_FlowEnv] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return PdirectBuildTree.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((silver.compiler.definition.flow.ast.NFlowDefs) context.childAsIs(i_d)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_prodTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
          }
          }));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc("/melt/jenkins/jenkins-home/workspace/_umn_silver_feature_use-dispatch/grammars/silver/compiler/definition/flow/env/FlowEnv.sv", 54, 17, 54, 52, 2389, 2424);
      }
    };
    // refTree does not touch d: it builds its tree from the refContribs child.
    synthesizedAttributes[Init.silver_compiler_definition_flow_env_refTree__ON__silver_compiler_definition_flow_env_FlowEnv] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // childAsIsLazy hands over the child without forcing it, so no extra Thunk wrapper is
        // needed for the list to stay lazy.
        return PdirectBuildTree.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_refContribs));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc("/melt/jenkins/jenkins-home/workspace/_umn_silver_feature_use-dispatch/grammars/silver/compiler/definition/flow/env/FlowEnv.sv", 55, 16, 55, 44, 2442, 2470);
      }
    };
    // sharedRefTree: likewise built straight from the sharedRefContribs child rather than from d.
    synthesizedAttributes[Init.silver_compiler_definition_flow_env_sharedRefTree__ON__silver_compiler_definition_flow_env_FlowEnv] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return PdirectBuildTree.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_sharedRefContribs));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc("/melt/jenkins/jenkins-home/workspace/_umn_silver_feature_use-dispatch/grammars/silver/compiler/definition/flow/env/FlowEnv.sv", 56, 22, 56, 56, 2494, 2528);
      }
    };
    // refPossibleDecSiteTree: Thunk-wrapped read of d's refPossibleDecSiteContribs.
    synthesizedAttributes[Init.silver_compiler_definition_flow_env_refPossibleDecSiteTree__ON__silver_compiler_definition_flow_env_FlowEnv] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return PdirectBuildTree.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((silver.compiler.definition.flow.ast.NFlowDefs) context.childAsIs(i_d)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
          }
          }));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc("/melt/jenkins/jenkins-home/workspace/_umn_silver_feature_use-dispatch/grammars/silver/compiler/definition/flow/env/FlowEnv.sv", 57, 31, 57, 76, 2561, 2606);
      }
    };
    // refDecSiteTree: Thunk-wrapped read of d's refDecSiteContribs.
    synthesizedAttributes[Init.silver_compiler_definition_flow_env_refDecSiteTree__ON__silver_compiler_definition_flow_env_FlowEnv] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return PdirectBuildTree.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((silver.compiler.definition.flow.ast.NFlowDefs) context.childAsIs(i_d)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
          }
          }));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc("/melt/jenkins/jenkins-home/workspace/_umn_silver_feature_use-dispatch/grammars/silver/compiler/definition/flow/env/FlowEnv.sv", 58, 23, 58, 60, 2631, 2668);
      }
    };
    // sigShareTree: Thunk-wrapped read of d's sigShareContribs.
    synthesizedAttributes[Init.silver_compiler_definition_flow_env_sigShareTree__ON__silver_compiler_definition_flow_env_FlowEnv] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return PdirectBuildTree.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((silver.compiler.definition.flow.ast.NFlowDefs) context.childAsIs(i_d)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_sigShareContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
          }
          }));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc("/melt/jenkins/jenkins-home/workspace/_umn_silver_feature_use-dispatch/grammars/silver/compiler/definition/flow/env/FlowEnv.sv", 59, 21, 59, 56, 2691, 2726);
      }
    };
    // localInhTree: Thunk-wrapped read of d's localInhTreeContribs.
    synthesizedAttributes[Init.silver_compiler_definition_flow_env_localInhTree__ON__silver_compiler_definition_flow_env_FlowEnv] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return PdirectBuildTree.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((silver.compiler.definition.flow.ast.NFlowDefs) context.childAsIs(i_d)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
          }
          }));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc("/melt/jenkins/jenkins-home/workspace/_umn_silver_feature_use-dispatch/grammars/silver/compiler/definition/flow/env/FlowEnv.sv", 60, 21, 60, 60, 2749, 2788);
      }
    };
    // localTree: Thunk-wrapped read of d's localTreeContribs.
    synthesizedAttributes[Init.silver_compiler_definition_flow_env_localTree__ON__silver_compiler_definition_flow_env_FlowEnv] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return PdirectBuildTree.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((silver.compiler.definition.flow.ast.NFlowDefs) context.childAsIs(i_d)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
          }
          }));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc("/melt/jenkins/jenkins-home/workspace/_umn_silver_feature_use-dispatch/grammars/silver/compiler/definition/flow/env/FlowEnv.sv", 61, 18, 61, 54, 2808, 2844);
      }
    };
    // nonSuspectTree: Thunk-wrapped read of d's nonSuspectContribs.
    synthesizedAttributes[Init.silver_compiler_definition_flow_env_nonSuspectTree__ON__silver_compiler_definition_flow_env_FlowEnv] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return PdirectBuildTree.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((silver.compiler.definition.flow.ast.NFlowDefs) context.childAsIs(i_d)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_nonSuspectContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
          }
          }));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc("/melt/jenkins/jenkins-home/workspace/_umn_silver_feature_use-dispatch/grammars/silver/compiler/definition/flow/env/FlowEnv.sv", 62, 23, 62, 60, 2869, 2906);
      }
    };
    // hostSynTree: Thunk-wrapped read of d's hostSynTreeContribs.
    synthesizedAttributes[Init.silver_compiler_definition_flow_env_hostSynTree__ON__silver_compiler_definition_flow_env_FlowEnv] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return PdirectBuildTree.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((silver.compiler.definition.flow.ast.NFlowDefs) context.childAsIs(i_d)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_hostSynTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
          }
          }));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc("/melt/jenkins/jenkins-home/workspace/_umn_silver_feature_use-dispatch/grammars/silver/compiler/definition/flow/env/FlowEnv.sv", 63, 20, 63, 58, 2928, 2966);
      }
    };
    // specTree: built straight from the specContribs child, passed unforced through childAsIsLazy,
    // with no use of d.
    synthesizedAttributes[Init.silver_compiler_definition_flow_env_specTree__ON__silver_compiler_definition_flow_env_FlowEnv] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return PdirectBuildTree.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_specContribs));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc("/melt/jenkins/jenkins-home/workspace/_umn_silver_feature_use-dispatch/grammars/silver/compiler/definition/flow/env/FlowEnv.sv", 64, 17, 64, 46, 2985, 3014);
      }
    };
    // prodGraphTree: Thunk-wrapped read of d's prodGraphContribs.
    synthesizedAttributes[Init.silver_compiler_definition_flow_env_prodGraphTree__ON__silver_compiler_definition_flow_env_FlowEnv] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return PdirectBuildTree.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((silver.compiler.definition.flow.ast.NFlowDefs) context.childAsIs(i_d)).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
          }
          }));
      }
      @Override
      public final NLocation getSourceLocation() {
        return new silver.core.Ploc("/melt/jenkins/jenkins-home/workspace/_umn_silver_feature_use-dispatch/grammars/silver/compiler/definition/flow/env/FlowEnv.sv", 65, 22, 65, 58, 3038, 3074);
      }
    };
  }
  
  /**
   * Single shared runtime-type descriptor for this production, returned by getProdleton on every
   * node.
   */
  public static final common.RTTIManager.Prodleton<PflowEnv> prodleton = new Prodleton();
  
  /**
   * Runtime description of the production, used to rebuild nodes from ASTs or from child arrays
   * and to report the production's shape.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PflowEnv> {
    /**
     * Checks run in a fixed order: result type, then child count, then annotation names, then each
     * child in index order, so the first mismatch found is the one reported. For example, three
     * child ASTs fail with "expected 4 child(ren), but got 3." before any child is reified.
     */
    public PflowEnv reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled; otherwise mismatched lengths go on to the
      // annotation-name comparison.
      assert (annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv");
      // If the requested result type cannot be unified with FlowEnv, reify stops with a
      // SilverError naming both types.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:env:flowEnv AST.");
      }
      if (childASTs.length != 4) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:env:flowEnv expected 4 child(ren), but got " + childASTs.length + ".");
      }
      // No annotations are declared, so Arrays.equals passes only for an empty annotationNames
      // array, and any annotation name at all is rejected.
      final String[] expectedAnnotationNames = new String[]{};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:env:flowEnv expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_specContribs = null;
      try {
        // The expected type is a list of right-nested pairs, String paired with (String,
        // ([String], [String])), which is the four-tuple shown in getTypeUnparse.
        c_specContribs = Reflection.reify(
            rules,
            new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))))),
            childASTs[i_specContribs]);
      } catch (final SilverException e) {
        // Wraps the failure with the production name, child name, child count and index, so the
        // trace shows which child failed to reify.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "specContribs", 4, i_specContribs, e);
      }
      Object c_refContribs = null;
      try {
        // Expected type: a list of pairs of String and a list of String.
        c_refContribs = Reflection.reify(
            rules,
            new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))),
            childASTs[i_refContribs]);
      } catch (final SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "refContribs", 4, i_refContribs, e);
      }
      Object c_sharedRefContribs = null;
      try {
        // Expected type: a list of pairs of String and SharedRefSite.
        c_sharedRefContribs = Reflection.reify(
            rules,
            new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:SharedRefSite"))),
            childASTs[i_sharedRefContribs]);
      } catch (final SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "sharedRefContribs", 4, i_sharedRefContribs, e);
      }
      Object c_d = null;
      try {
        // d must reify as the FlowDefs nonterminal.
        c_d = Reflection.reify(
            rules,
            new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDefs"),
            childASTs[i_d]);
      } catch (final SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:env:flowEnv", "d", 4, i_d, e);
      }
      // The reified children are already values, so the getters' forcing step just returns them.
      return new PflowEnv(c_specContribs, c_refContribs, c_sharedRefContribs, c_d);
    }
    
    /**
     * Reads the four children positionally in index order; an array shorter than four throws
     * ArrayIndexOutOfBoundsException.
     */
    public PflowEnv constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_specContribs = children[counter]; counter++;
      final Object c_refContribs = children[counter]; counter++;
      final Object c_sharedRefContribs = children[counter]; counter++;
      final Object c_d = children[counter]; counter++;
      counter = 0;
      return new PflowEnv(c_specContribs, c_refContribs, c_sharedRefContribs, c_d);
    }
    
    public String getName() { return "silver:compiler:definition:flow:env:flowEnv"; }
    
    /**
     * Links the production to the FlowEnv nonterminal's descriptor.
     */
    public common.RTTIManager.Nonterminalton<NFlowEnv> getNonterminalton() {
      return NFlowEnv.nonterminalton;
    }
    
    public String getTypeUnparse() {
      // Human-readable signature; its child types must match the types reify checks and
      // Factory.getType reports.
      return "top::FlowEnv ::= specContribs::[(String,String,[String],[String])] refContribs::[(String,[String])] sharedRefContribs::[(String,SharedRefSite)] d::FlowDefs ";
    }
    
    public int getChildCount() {
      // Agrees with getNumberOfChildren and the reify length check.
      return 4;
    }
    
    public int getAnnoCount() {
      // Zero, matching the empty expectedAnnotationNames in reify.
      return 0;
    }
    
    public String[] getOccursInh() {
      return occurs_inh;
    }
    
    public String[] getChildNames() {
      return childNames;
    }
    
    public String[] getChildTypes() {
      return childTypes;
    }
    
    /**
     * Exposes the same static table the node's getChildInheritedAttributes reads from.
     */
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public common.RTTIManager.Prodleton<PflowEnv> getProdleton() {
    return prodleton;
  }
  
  /**
   * Shared factory used to build flowEnv nodes when the production is applied as a function value.
   */
  public static final NodeFactory<NFlowEnv> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NFlowEnv> {
    /**
     * Picks children by the i_ index constants, so the array must be in childNames order with at
     * least four entries.
     */
    public final NFlowEnv invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PflowEnv(children[i_specContribs], children[i_refContribs], children[i_sharedRefContribs], children[i_d]);
    }
    
    public final AppTypeRep getType() {
      // Curried function type: a four-argument FunctionTypeRep is applied in turn to the
      // specContribs, refContribs, sharedRefContribs and d types, then to the FlowEnv result type,
      // mirroring getTypeUnparse.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:analysis:uniqueness:SharedRefSite")))), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDefs")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv"));
    }
    
    /**
     * Prints the production's full name, the same string as getName.
     */
    public final String toString() {
      return "silver:compiler:definition:flow:env:flowEnv";
    }
  }
}
