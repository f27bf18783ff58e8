// Stand-in for the outside core library (package silver.core), which is not in this repository:
// flatMap(f, list): the lists f(x) of the elements x, appended with the Monoid's plus.
package silver.core;

import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;

public final class PflatMap {
  private PflatMap() {}

  public static ConsCell invoke(final OriginContext originCtx, final Isilver_core_Monoid_a0_a1 dict, final NodeFactory<?> f, final Object list) {
    final ConsCell cell = (ConsCell) Util.demand(list);
    if (cell.nil()) return ConsCell.nil;
    final Object first = f.invoke(originCtx, new Object[] { new Thunk<Object>(cell::head) }, null);
    final Thunk<Object> rest = new Thunk<Object>(() -> invoke(originCtx, dict, f, cell.tail()));
    return (ConsCell) dict.getMember_plus().invoke(originCtx, new Object[] { first, rest }, null);
  }
}
