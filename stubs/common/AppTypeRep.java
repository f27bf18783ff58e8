// Stand-in for the outside runtime library (package common): a type constructor applied to a type.
package common;

public final class AppTypeRep extends TypeRep {
  public final TypeRep constructor;
  public final TypeRep argument;

  public AppTypeRep(final TypeRep constructor, final TypeRep argument) {
    this.constructor = constructor;
    this.argument = argument;
  }

  @Override
  public String toString() {
    return constructor + " " + (argument instanceof AppTypeRep ? "(" + argument + ")" : argument);
  }
}
