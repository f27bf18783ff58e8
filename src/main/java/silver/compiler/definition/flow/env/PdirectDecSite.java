/*
 * Names one decoration site by a production and a vertex within it. Both children are stored
 * unforced and each is forced only by its own getter. The kind of vertex decides which tree
 * answers a lookup: PvertexHasInhEq searches inhTree for a rhs vertex and localInhTree for a local
 * one. DecSiteTest builds its direct sites from the fixture production p:prod.
 */
package silver.compiler.definition.flow.env;

import common.StringCatter;
import common.Util;

import silver.compiler.definition.flow.ast.NVertexType;

/**
 * Production directDecSite of nonterminal DecSite: decorated as the vertex vt of production
 * prodName.
 */
public final class PdirectDecSite extends NDecSite {
  /**
   * Child indices follow the order of childNames and of the constructor's arguments.
   */
  public static final int i_prodName = 0;
  public static final int i_vt = 1;
  public static final String[] childNames = new String[] { "prodName", "vt" };
  private Object child_prodName;
  private Object child_vt;
  public PdirectDecSite(final boolean isUniqueInvocation, final Object c_prodName, final Object c_vt) {
    super();
    this.child_prodName = c_prodName;
    this.child_vt = c_vt;
  }
  public final StringCatter getChild_prodName() {
    final StringCatter result = (StringCatter) Util.demand(child_prodName);
    child_prodName = result;
    return result;
  }
  public final NVertexType getChild_vt() {
    // Forcing vt leaves prodName untouched, and the forced vertex is kept for later calls.
    final NVertexType result = (NVertexType) Util.demand(child_vt);
    child_vt = result;
    return result;
  }
  @Override
  public boolean isChildDecorable(final int index) {
    return false;
  }
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_prodName();
    case 1: return getChild_vt();
    // Only indices 0 and 1 are valid; any other index gives null.
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_prodName;
    case 1: return child_vt;
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public String getName() {
    return "silver:compiler:definition:flow:env:directDecSite";
  }
}
