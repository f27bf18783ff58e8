// Stand-in for the outside runtime library (package common): a collection attribute's equation,
// which evaluates to its base value.
package common;

public abstract class CollectionAttribute implements Lazy {
  private Lazy base;

  public CollectionAttribute(final int index) {}

  public void setBase(final Lazy base) { this.base = base; }

  @Override
  public Object eval(final DecoratedNode context) { return base.eval(context); }
}
