// Stand-in for the outside core library (package silver.core), which is not in this repository:
// a source location: file, start and end line and column, start and end offset.
package silver.core;

public final class Ploc extends NLocation {
  // Nothing in this library reads locations back, so the stand-in keeps none.
  public Ploc(final String filename, final int line, final int column, final int endLine, final int endColumn, final int index, final int endIndex) {}
}
