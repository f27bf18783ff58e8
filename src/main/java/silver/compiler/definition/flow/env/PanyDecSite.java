/*
 * Has the same single-list shape as allDecSite, but DecSiteTest expects it to answer true when at
 * least one listed site has the equation and false for an empty list. When sites are folded
 * together, an empty anyDecSite absorbs the others.
 */
package silver.compiler.definition.flow.env;

import common.ConsCell;
import common.Util;

/**
 * Production anyDecSite of nonterminal DecSite: decorated at some one of the sites ds.
 */
public final class PanyDecSite extends NDecSite {
  public static final int i_ds = 0;
  public static final String[] childNames = new String[] { "ds" };
  private Object child_ds;
  public PanyDecSite(final boolean isUniqueInvocation, final Object c_ds) {
    super();
    this.child_ds = c_ds;
  }
  public final ConsCell getChild_ds() {
    // The forced list replaces the stored value, so getChildLazy afterwards returns the ConsCell
    // itself.
    final ConsCell result = (ConsCell) Util.demand(child_ds);
    child_ds = result;
    return result;
  }
  @Override
  public boolean isChildDecorable(final int index) {
    return false;
  }
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_ds();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_ds;
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  @Override
  public String getName() {
    return "silver:compiler:definition:flow:env:anyDecSite";
  }
}
