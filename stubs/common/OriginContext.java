// Stand-in for the outside runtime library (package common): where a value is being built.
package common;

public final class OriginContext {
  public final Node lhs;
  public final Object notes;

  public OriginContext(final Node lhs, final Object notes) {
    this.lhs = lhs;
    this.notes = notes;
  }
}
