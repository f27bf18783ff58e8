// Stand-in for the outside runtime library (package common): the context of a function body that
// decorates no node.
package common;

public final class TopNode extends DecoratedNode {
  public static final TopNode singleton = new TopNode();

  private TopNode() { super(null, null); }
}
