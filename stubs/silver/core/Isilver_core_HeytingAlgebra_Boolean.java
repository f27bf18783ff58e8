// Stand-in for the outside core library (package silver.core), which is not in this repository:
// the HeytingAlgebra instance of Boolean, of which this project uses not.
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;

public final class Isilver_core_HeytingAlgebra_Boolean {
  public NodeFactory<Boolean> getMember_not() {
    return new NodeFactory<Boolean>() {
      @Override
      public Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        return !(Boolean) Util.demandIndex(args, 0);
      }

      @Override
      public TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean"));
      }
    };
  }
}
