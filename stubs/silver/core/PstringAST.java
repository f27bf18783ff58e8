// Stand-in for the outside core library (package silver.core), which is not in this repository:
// the tree of a string value.
package silver.core;

public final class PstringAST extends NAST {
  public final String value;

  public PstringAST(final String value) { this.value = value; }
}
