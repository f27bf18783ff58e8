// Stand-in for the outside core library (package silver.core), which is not in this repository:
// the Plus instance of lists: plus appends two lists, the second read only when reached.
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;

public final class Isilver_core_Plus_List {
  public NodeFactory<ConsCell> getMember_plus() {
    return new NodeFactory<ConsCell>() {
      @Override
      public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        return append(args[0], args[1]);
      }

      @Override
      public TypeRep getType() {
        final TypeRep list = new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("a"));
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), list), list), list);
      }
    };
  }

  private static ConsCell append(final Object front, final Object back) {
    final ConsCell cell = (ConsCell) Util.demand(front);
    if (cell.nil()) return (ConsCell) Util.demand(back);
    return new ConsCell(new Thunk<Object>(cell::head), new Thunk<Object>(() -> append(cell.tail(), back)));
  }
}
