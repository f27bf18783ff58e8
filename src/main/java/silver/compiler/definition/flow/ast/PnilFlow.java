/*
 * The empty FlowDefs list, ending each consFlow chain. Each of the fourteen list attributes is the
 * empty list, so the concatenation in consFlow adds nothing at the end. It has no children: both
 * child accessors return null for any index, and the nested Prodleton rebuilds it only from an AST
 * with no children and no annotations.
 */
package silver.compiler.definition.flow.ast;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import java.util.Arrays;

import silver.core.NAST;

/**
 * Production nilFlow of nonterminal FlowDefs: no FlowDef.
 */
public final class PnilFlow extends NFlowDefs {
  public static final String[] childNames = new String[] { };
  public static final String[] childTypes = new String[] { };
  /**
   * Zero rows, as there are no children.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  /**
   * Filled by initProductionAttributeDefinitions; until then getSynthesized returns null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NFlowDefs.num_syn_attrs];
  public PnilFlow(final boolean isUniqueInvocation) {
    super();
  }
  @Override
  public boolean isChildDecorable(final int index) {
    return false;
  }
  @Override
  public Object getChild(final int index) {
    // Any index gives null, as no child exists.
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    return null;
  }
  @Override
  public final int getNumberOfChildren() {
    return 0;
  }
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:definition:flow:ast:nilFlow";
  }
  /**
   * Each of the fourteen attributes of FlowDefs is the empty list.
   */
  static void initProductionAttributeDefinitions() {
    // Covers all fourteen slots, so no index from 0 to 13 is left null once this has run.
    for (int index = 0; index < NFlowDefs.num_syn_attrs; index++) {
      synthesizedAttributes[index] = new Lazy() { public final Object eval(final DecoratedNode context) {
        // The shared empty list; a consFlow whose tail is this node yields just its head's
        // contributions, for example [a] followed by [] gives [a].
        return ConsCell.nil;
      }};
    }
  }
  public static final RTTIManager.Prodleton<PnilFlow> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PnilFlow> {
    /**
     * Rebuilds this production from an AST: the result type, the child count and the (no)
     * annotations are checked first, then each child is reified in order.
     */
    @Override
    public PnilFlow reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDefs");
      // Only a FlowDefs can be rebuilt from a nilFlow AST.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:nilFlow AST.");
      }
      // A nilFlow AST with any child at all is rejected.
      if (childASTs.length != 0) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:nilFlow expected 0 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      // An empty name array passes; any annotation name fails.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:nilFlow expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      return new PnilFlow(false);
    }
    @Override
    public PnilFlow constructDirect(final Object[] children, final Object[] annos) {
      // Ignores both arrays, since there is nothing to store.
      return new PnilFlow(false);
    }
    @Override
    public String getName() {
      return "silver:compiler:definition:flow:ast:nilFlow";
    }
    @Override
    public RTTIManager.Nonterminalton<NFlowDefs> getNonterminalton() {
      return NFlowDefs.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::FlowDefs ::= ";
    }
    @Override
    public int getChildCount() {
      return 0;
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
  public RTTIManager.Prodleton<PnilFlow> getProdleton() {
    return prodleton;
  }
}
