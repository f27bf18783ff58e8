// Stand-in for the outside runtime library (package common): a run-time representation of a type.
package common;

public abstract class TypeRep {
  /** Whether the two types are the same: their readable forms, which show the whole structure, agree. */
  public static boolean unify(final TypeRep a, final TypeRep b) {
    return a.toString().equals(b.toString());
  }

  @Override
  public abstract String toString();
}
