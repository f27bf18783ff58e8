// Stand-in for the outside runtime library (package common): one pattern match over a scrutinee.
package common;

public interface PatternLazy<S, R> {
  R eval(DecoratedNode context, S scrutinee);
}
