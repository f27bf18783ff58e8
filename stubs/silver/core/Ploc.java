// Stand-in for the outside core library (package silver.core), which is not in this repository:
// a source location: file, start and end line and column, start and end offset.
package silver.core;

public final class Ploc extends NLocation {
  public final String filename;
  public final int[] position;

  public Ploc(final String filename, final int line, final int column, final int endLine, final int endColumn, final int index, final int endIndex) {
    this.filename = filename;
    this.position = new int[] { line, column, endLine, endColumn, index, endIndex };
  }
}
