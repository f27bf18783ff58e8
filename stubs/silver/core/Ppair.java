// Stand-in for the outside core library (package silver.core), which is not in this repository:
// the production pair, with no children, and its reification at Pair<A, B>.
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Lazy;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;

import java.util.Arrays;

public final class Ppair extends NPair {
  public Ppair(final boolean isUniqueInvocation, final Object fst, final Object snd) {
    super(fst, snd);
  }

  @Override public int getNumberOfChildren() { return 0; }
  @Override public Object getChild(final int index) { return null; }
  @Override public Object getChildLazy(final int index) { return null; }
  @Override public boolean isChildDecorable(final int index) { return false; }
  @Override public String getName() { return "silver:core:pair"; }
  @Override public RTTIManager.Prodleton<Ppair> getProdleton() { return prodleton; }

  public static final RTTIManager.Prodleton<Ppair> prodleton = new RTTIManager.Prodleton<Ppair>() {
    @Override
    public Ppair reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The result type must be Pair<A, B>; fst is reified at A and snd at B.
      final TypeRep pairOfA = resultType instanceof AppTypeRep ? ((AppTypeRep) resultType).constructor : null;
      if (!(pairOfA instanceof AppTypeRep && TypeRep.unify(((AppTypeRep) pairOfA).constructor, new BaseTypeRep("silver:core:Pair")))) {
        throw new SilverError("reify is constructing " + resultType + ", but found silver:core:Pair production silver:core:pair AST.");
      }
      if (childASTs.length != 0) {
        throw new SilverError("Production silver:core:pair expected 0 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { "silver:core:fst", "silver:core:snd" };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:core:pair expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      return new Ppair(false, Reflection.reify(rules, ((AppTypeRep) pairOfA).argument, annotationASTs[0]), Reflection.reify(rules, ((AppTypeRep) resultType).argument, annotationASTs[1]));
    }

    @Override public Ppair constructDirect(final Object[] children, final Object[] annos) { return new Ppair(false, annos[0], annos[1]); }
    @Override public String getName() { return "silver:core:pair"; }
    @Override public RTTIManager.Nonterminalton<NPair> getNonterminalton() { return NPair.nonterminalton; }
    @Override public String getTypeUnparse() { return "top::Pair<a b> ::= fst::a snd::b"; }
    @Override public int getChildCount() { return 0; }
    @Override public int getAnnoCount() { return 2; }
    @Override public String[] getChildNames() { return new String[0]; }
    @Override public String[] getChildTypes() { return new String[0]; }
    @Override public Lazy[][] getChildInheritedAttributes() { return new Lazy[0][]; }
  };
}
