// Stand-in for the outside core library (package silver.core), which is not in this repository:
// the tree of a list value.
package silver.core;

public final class PlistAST extends NAST {
  public final NAST[] elements;

  public PlistAST(final NAST[] elements) { this.elements = elements; }
}
