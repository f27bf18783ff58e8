// Stand-in for the outside core library (package silver.core), which is not in this repository:
// the production just(value) of Maybe.
package silver.core;

import common.Lazy;
import common.Util;

public final class Pjust extends NMaybe {
  private Object child__G_0;

  public Pjust(final boolean isUniqueInvocation, final Object value) { this.child__G_0 = value; }

  public Object getChild__G_0() {
    child__G_0 = Util.demand(child__G_0);
    return child__G_0;
  }

  @Override public int getNumberOfChildren() { return 1; }
  @Override public Object getChild(final int index) { return index == 0 ? getChild__G_0() : null; }
  @Override public Object getChildLazy(final int index) { return index == 0 ? child__G_0 : null; }
  @Override public boolean isChildDecorable(final int index) { return false; }
  @Override public String getName() { return "silver:core:just"; }

  @Override
  public Lazy getSynthesized(final int index) {
    return index == Init.silver_core_isJust__ON__silver_core_Maybe ? context -> true : null;
  }
}
