// Stand-in for the outside runtime library (package common): a function call as a node, decorated
// to give its body a context.
package common;

public abstract class FunctionNode extends Node {
  public DecoratedNode decorate(final OriginContext originCtx) {
    return new DecoratedNode(this, originCtx);
  }
}
