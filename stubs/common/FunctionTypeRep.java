// Stand-in for the outside runtime library (package common): the function type constructor, with
// its number of parameters and the names of its named parameters.
package common;

public final class FunctionTypeRep extends TypeRep {
  public final int params;
  public final String[] namedParams;

  public FunctionTypeRep(final int params, final String[] namedParams) {
    this.params = params;
    this.namedParams = namedParams;
  }

  @Override
  public String toString() {
    return "Function(" + params + (namedParams.length == 0 ? "" : "; " + String.join(", ", namedParams)) + ")";
  }
}
