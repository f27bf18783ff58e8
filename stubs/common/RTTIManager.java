// Stand-in for the outside runtime library (package common): run-time type information, and the
// registry of productions by name that reification looks them up in.
package common;

import java.util.HashMap;
import java.util.Map;

import silver.core.NAST;

public final class RTTIManager {
  private static final Map<String, Prodleton<?>> prodletons = new HashMap<>();

  private RTTIManager() {}

  /** What reflection needs of one production. */
  public abstract static class Prodleton<T> {
    public abstract T reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs);
    public abstract T constructDirect(Object[] children, Object[] annos);
    public abstract String getName();
    public abstract Nonterminalton<?> getNonterminalton();
    public abstract String getTypeUnparse();
    public abstract int getChildCount();
    public abstract int getAnnoCount();
    public abstract String[] getChildNames();
    public abstract String[] getChildTypes();
    public abstract Lazy[][] getChildInheritedAttributes();
  }

  /** The nonterminal that a production builds. */
  public static final class Nonterminalton<T> {}

  public static void registerProduction(final Prodleton<?> prodleton) {
    prodletons.put(prodleton.getName(), prodleton);
  }

  /** The registered production of that name, null if none is. */
  public static Prodleton<?> getProdleton(final String name) {
    return prodletons.get(name);
  }
}
