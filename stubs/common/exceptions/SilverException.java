// Stand-in for the outside runtime library (package common.exceptions): the root of its errors.
package common.exceptions;

public class SilverException extends RuntimeException {
  public SilverException(final String message) { super(message); }

  public SilverException(final String message, final Throwable cause) { super(message, cause); }
}
