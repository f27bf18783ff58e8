// Stand-in for the outside runtime library (package common): a named type such as String.
package common;

public final class BaseTypeRep extends TypeRep {
  public final String name;

  public BaseTypeRep(final String name) { this.name = name; }

  @Override
  public String toString() { return name; }
}
