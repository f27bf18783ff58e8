// Stand-in for the outside runtime library (package common): where a value is being built.
package common;

public final class OriginContext {
  // Nothing in this library reads origins back, so the stand-in keeps none.
  public OriginContext(final Node lhs, final Object notes) {}
}
