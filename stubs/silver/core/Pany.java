// Stand-in for the outside core library (package silver.core), which is not in this repository:
// any(list): whether some Boolean of the list is true, reading no further than the first true.
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Util;

public final class Pany {
  private Pany() {}

  public static Boolean invoke(final OriginContext originCtx, final Object list) {
    for (ConsCell cell = (ConsCell) Util.demand(list); !cell.nil(); cell = cell.tail()) {
      if ((Boolean) cell.head()) return true;
    }
    return false;
  }
}
