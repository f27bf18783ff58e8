// Stand-in for the outside runtime library (package common): a cell of a lazy list. Head and tail
// may be given unevaluated; they are demanded when read.
package common;

public final class ConsCell {
  public static final ConsCell nil = new ConsCell(null, null);

  private Object head;
  private Object tail;

  public ConsCell(final Object head, final Object tail) {
    this.head = head;
    this.tail = tail;
  }

  public boolean nil() { return this == nil; }

  public Object head() {
    head = Util.demand(head);
    return head;
  }

  public ConsCell tail() {
    tail = Util.demand(tail);
    return (ConsCell) tail;
  }
}
