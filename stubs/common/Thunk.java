// Stand-in for the outside runtime library (package common): a value computed at most once, when
// first demanded.
package common;

public final class Thunk<T> {
  public interface Evaluable<T> {
    T eval();
  }

  private Evaluable<T> body;
  private T value;

  public Thunk(final Evaluable<T> body) { this.body = body; }

  public T eval() {
    if (body != null) {
      value = body.eval();
      body = null;
    }
    return value;
  }
}
