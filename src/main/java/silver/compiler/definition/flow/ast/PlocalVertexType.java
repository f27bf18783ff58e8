/*
 * A VertexType naming a local of a production by the string fName, forced and cached on first
 * access. It defines no attribute equations of its own. Its nested Prodleton rebuilds it from an
 * AST whose single child must reify to a String, after checking that a VertexType is wanted, that
 * there is one child and that there are no annotations.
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
 * Production localVertexType of nonterminal VertexType: the local fName of a production.
 */
public final class PlocalVertexType extends NVertexType {
  /**
   * Index of the only child, used by the getters, reify and constructDirect.
   */
  public static final int i_fName = 0;
  public static final String[] childNames = new String[] { "fName" };
  /**
   * null rather than a nonterminal name, since fName is a plain String.
   */
  public static final String[] childTypes = new String[] { null };
  /**
   * One null row: the string child gets no inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  private Object child_fName;
  public PlocalVertexType(final boolean isUniqueInvocation, final Object c_fName) {
    super();
    this.child_fName = c_fName;
  }
  public final StringCatter getChild_fName() {
    // Forces the child, stores the result for later calls, and throws ClassCastException if it is
    // not a StringCatter.
    final StringCatter result = (StringCatter) Util.demand(child_fName);
    child_fName = result;
    return result;
  }
  @Override
  public boolean isChildDecorable(final int index) {
    // Returns false for every index, including the string child.
    return false;
  }
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_fName();
    // Only index 0 exists; any other gives null.
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_fName;
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  @Override
  public String getName() {
    return "silver:compiler:definition:flow:ast:localVertexType";
  }
  public static final RTTIManager.Prodleton<PlocalVertexType> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PlocalVertexType> {
    /**
     * Rebuilds this production from an AST: the result type, the child count and the (no)
     * annotations are checked first, then each child is reified in order.
     */
    @Override
    public PlocalVertexType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType");
      // Fails unless the requested type unifies with VertexType, so a localVertexType AST cannot
      // stand for another nonterminal.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:localVertexType AST.");
      }
      // Exactly one child AST is required: the name.
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:localVertexType expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:localVertexType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      final Object c_fName;
      try {
        // The child AST must reify to a String, for example a stringAST holding x; any failure is
        // rewrapped below with the child name and position.
        c_fName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[i_fName]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localVertexType", "fName", 1, i_fName, e);
      }
      return new PlocalVertexType(false, c_fName);
    }
    @Override
    public PlocalVertexType constructDirect(final Object[] children, final Object[] annos) {
      // children[0] is stored as given and only cast when getChild_fName forces it.
      return new PlocalVertexType(false, children[i_fName]);
    }
    @Override
    public String getName() {
      return "silver:compiler:definition:flow:ast:localVertexType";
    }
    @Override
    public RTTIManager.Nonterminalton<NVertexType> getNonterminalton() {
      return NVertexType.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::VertexType ::= fName::String ";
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
  public RTTIManager.Prodleton<PlocalVertexType> getProdleton() {
    return prodleton;
  }
}
