// Stand-in for the outside core library (package silver.core), which is not in this repository:
// a Monoid instance built on a Plus instance, whose plus it hands on.
package silver.core;

import common.ConsCell;
import common.NodeFactory;

public final class Isilver_core_Monoid_a0_a1 {
  private final Isilver_core_Plus_List plus;

  public Isilver_core_Monoid_a0_a1(final Isilver_core_Plus_List plus) { this.plus = plus; }

  public NodeFactory<ConsCell> getMember_plus() { return plus.getMember_plus(); }
}
