// Stand-in for the outside runtime library (package common.exceptions): a failure wrapped with
// what was being evaluated.
package common.exceptions;

public class TraceException extends SilverException {
  public TraceException(final String message, final Throwable cause) { super(message, cause); }
}
