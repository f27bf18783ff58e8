// Stand-in for the outside runtime library (package common): helpers the generated code calls.
package common;

public final class Util {
  private Util() {}

  /** Evaluates a value that may still be a thunk. */
  public static Object demand(Object value) {
    while (value instanceof Thunk) value = ((Thunk<?>) value).eval();
    return value;
  }

  public static Object demandIndex(final Object[] values, final int index) {
    return demand(values[index]);
  }

  @SuppressWarnings("unchecked")
  public static <T> T uncheckedCast(final Object value) {
    return (T) value;
  }

  /** The names joined by ", ", or {@code none} when there are none. */
  public static String namesToString(final String[] names, final String none) {
    return names.length == 0 ? none : String.join(", ", names);
  }
}
