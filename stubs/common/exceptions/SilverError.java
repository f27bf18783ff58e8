// Stand-in for the outside runtime library (package common.exceptions): an error raised by the
// program, such as error("...") or a refused reification.
package common.exceptions;

public class SilverError extends SilverException {
  public SilverError(final String message) { super(message); }
}
