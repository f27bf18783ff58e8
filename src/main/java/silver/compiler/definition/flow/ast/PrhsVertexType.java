/*
 * Represents one child vertex of a production signature as a node with a single child, and lets
 * the runtime rebuild such a node from an AST. The constructor stores sigName exactly as given.
 * getChild_sigName forces it on first use and keeps the forced string, while getChildLazy returns
 * whatever value is currently stored. The nested Prodleton is reached through the static prodleton
 * field and through getProdleton. Its reify checks an AST against this production's shape before
 * building a node, and constructDirect builds a node from ready child values without any checks.
 */
package silver.compiler.definition.flow.ast;

import common.BaseTypeRep;
import common.ConsCell;
import common.Lazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NAST;

/**
 * Production rhsVertexType of nonterminal VertexType: the child sigName of a production's
 * signature.
 */
public final class PrhsVertexType extends NVertexType {
  /**
   * Index of sigName in childNames, in both getChild switches and in the children array given to
   * constructDirect; these places must all keep it at 0.
   */
  public static final int i_sigName = 0;
  public static final String[] childNames = new String[] { "sigName" };
  public static final String[] childTypes = new String[] { null };
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  private Object child_sigName;
  public PrhsVertexType(final boolean isUniqueInvocation, final Object c_sigName) {
    super();
    this.child_sigName = c_sigName;
  }
  public final StringCatter getChild_sigName() {
    // The cast comes after the demand, so a child that is not a StringCatter fails here with a
    // ClassCastException, not when the node is constructed.
    final StringCatter result = (StringCatter) Util.demand(child_sigName);
    // Storing the forced value back lets later calls skip the demand, and getChildLazy then
    // returns the string as well.
    child_sigName = result;
    return result;
  }
  @Override
  public boolean isChildDecorable(final int index) {
    // Answers false for every index, so the string child is never treated as a tree to decorate.
    return false;
  }
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_sigName();
    // An index other than 0 yields null rather than throwing.
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the stored child without forcing it, unlike getChild.
    case 0: return child_sigName;
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  @Override
  public String getName() {
    return "silver:compiler:definition:flow:ast:rhsVertexType";
  }
  public static final RTTIManager.Prodleton<PrhsVertexType> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PrhsVertexType> {
    /**
     * Rebuilds this production from an AST: the result type, the child count and the (no)
     * annotations are checked first, then each child is reified in order.
     */
    @Override
    public PrhsVertexType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The only result type this production can build is the VertexType nonterminal.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
      // Fails unless the requested resultType unifies with VertexType, before any child is looked
      // at.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:rhsVertexType AST.");
      }
      // Example: an AST with two children fails with the message "expected 1 child(ren), but got
      // 2."
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:rhsVertexType expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      // Only an empty annotation list matches, because the expected list has no names.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:rhsVertexType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      final Object c_sigName;
      try {
        // The single child is reified as a Silver String under the given rules; a failure is
        // rethrown with the production and child name, so the trace shows where it arose.
        c_sigName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[i_sigName]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:rhsVertexType", "sigName", 1, i_sigName, e);
      }
      return new PrhsVertexType(false, c_sigName);
    }
    @Override
    public PrhsVertexType constructDirect(final Object[] children, final Object[] annos) {
      // Takes children[0] as sigName and ignores annos; unlike reify, no count or type checks
      // happen here.
      return new PrhsVertexType(false, children[i_sigName]);
    }
    @Override
    public String getName() {
      return "silver:compiler:definition:flow:ast:rhsVertexType";
    }
    @Override
    public RTTIManager.Nonterminalton<NVertexType> getNonterminalton() {
      return NVertexType.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::VertexType ::= sigName::String ";
    }
    @Override
    public int getChildCount() {
      return 1;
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
  public RTTIManager.Prodleton<PrhsVertexType> getProdleton() {
    return prodleton;
  }
}
