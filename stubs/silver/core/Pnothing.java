// Stand-in for the outside core library (package silver.core), which is not in this repository:
// the production nothing() of Maybe.
package silver.core;

import common.Lazy;

public final class Pnothing extends NMaybe {
  public Pnothing(final boolean isUniqueInvocation) {}

  @Override public int getNumberOfChildren() { return 0; }
  @Override public Object getChild(final int index) { return null; }
  @Override public Object getChildLazy(final int index) { return null; }
  @Override public boolean isChildDecorable(final int index) { return false; }
  @Override public String getName() { return "silver:core:nothing"; }

  @Override
  public Lazy getSynthesized(final int index) {
    return index == Init.silver_core_isJust__ON__silver_core_Maybe ? context -> false : null;
  }
}
