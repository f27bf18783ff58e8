// Stand-in for the outside runtime library (package common), which is not in this repository:
// an undecorated tree node, written from what this project's productions call and override.
package common;

public abstract class Node {
  private DecoratedNode decorated;

  public abstract int getNumberOfChildren();
  public abstract Object getChild(int index);
  public abstract Object getChildLazy(int index);
  public abstract boolean isChildDecorable(int index);
  public abstract String getName();

  public Lazy getChildDecSite(int index) { return null; }
  public Lazy[] getChildInheritedAttributes(int index) { return null; }
  public int getNumberOfLocalAttrs() { return 0; }
  public String getNameOfLocalAttr(int index) { return null; }
  public Lazy getLocal(int index) { return null; }
  public boolean isLocalDecorable(int index) { return false; }
  public Lazy getLocalDecSite(int index) { return null; }
  public Lazy[] getLocalInheritedAttributes(int index) { return null; }
  public Lazy getSynthesized(int index) { return null; }
  public TypeRep getType() { return null; }
  public RTTIManager.Prodleton<?> getProdleton() { return null; }

  /** The nonterminal's default equation for a synthesized attribute, null if it has none. */
  public Lazy getDefaultSynthesized(int index) { return null; }

  /** Decorates this node with no inherited attributes (once) and returns the attribute. */
  public Object synthesized(final int index) {
    if (decorated == null) decorated = new DecoratedNode(this, null);
    return decorated.synthesized(index);
  }
}
