// Stand-in for the outside runtime library (package common.exceptions): a reification failure in
// one child, naming the production, the child and its index.
package common.exceptions;

public class ChildReifyTraceException extends TraceException {
  public ChildReifyTraceException(final String prodName, final String childName, final int childCount, final int index, final Throwable cause) {
    super("While reifying child " + index + " (" + childName + ") of " + childCount + " of production " + prodName, cause);
  }
}
