// Stand-in for the outside core library (package silver.core), which is not in this repository:
// the Functor instance of lists; its map builds the mapped list lazily, each element a thunk.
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

public final class Isilver_core_Functor_List {
  public NodeFactory<ConsCell> getMember_map() {
    return new NodeFactory<ConsCell>() {
      @Override
      public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        return map(originCtx, (NodeFactory<?>) Util.demandIndex(args, 0), args[1]);
      }

      @Override
      public TypeRep getType() {
        final TypeRep a = new BaseTypeRep("a");
        final TypeRep b = new BaseTypeRep("b");
        final TypeRep f = new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), a), b);
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), f), new AppTypeRep(new BaseTypeRep("[]"), a)), new AppTypeRep(new BaseTypeRep("[]"), b));
      }
    };
  }

  private static ConsCell map(final OriginContext originCtx, final NodeFactory<?> f, final Object list) {
    final ConsCell cell = (ConsCell) Util.demand(list);
    if (cell.nil()) return ConsCell.nil;
    return new ConsCell(new Thunk<Object>(() -> f.invoke(originCtx, new Object[] { new Thunk<Object>(cell::head) }, null)),
        new Thunk<Object>(() -> map(originCtx, f, cell.tail())));
  }
}
