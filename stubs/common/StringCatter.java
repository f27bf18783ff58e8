// Stand-in for the outside runtime library (package common): a string value.
package common;

public final class StringCatter {
  private final String text;

  public StringCatter(final String text) { this.text = text; }

  @Override
  public String toString() { return text; }
}
