// Stand-in for the outside core library (package silver.core), which is not in this repository:
// the core library's attribute indices and start-up.
package silver.core;

import common.RTTIManager;

public final class Init {
  public static final int silver_core_isJust__ON__silver_core_Maybe = 0;

  private Init() {}

  /** Registers the core productions that reification looks up: pair. */
  public static void init() {
    RTTIManager.registerProduction(Ppair.prodleton);
  }
}
