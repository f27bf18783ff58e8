// Stand-in for the outside core library (package silver.core), which is not in this repository:
// all(list): whether every Boolean of the list is true, reading no further than the first false.
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Util;

public final class Pall {
  private Pall() {}

  public static Boolean invoke(final OriginContext originCtx, final Object list) {
    for (ConsCell cell = (ConsCell) Util.demand(list); !cell.nil(); cell = cell.tail()) {
      if (!(Boolean) cell.head()) return false;
    }
    return true;
  }
}
