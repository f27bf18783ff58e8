package silver.compiler.definition.flow.ast;

import common.OriginContext;
import common.StringCatter;
import common.Util;

/**
 * Function crossnames: the key of b within a, as a ++ "/" ++ b.
 */
public final class Pcrossnames {
  private Pcrossnames() {}

  public static StringCatter invoke(final OriginContext originCtx, final Object c_a, final Object c_b) {
    return new StringCatter(Util.demand(c_a).toString() + "/" + Util.demand(c_b).toString());
  }
}
