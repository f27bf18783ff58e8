package silver.compiler.definition.env;

import common.ConsCell;
import common.OriginContext;
import common.Util;

import java.util.SortedMap;

/**
 * Function searchEnvTree: the values under key in a tree built by directBuildTree, [] if none.
 */
public final class PsearchEnvTree {
  private PsearchEnvTree() {}

  public static ConsCell invoke(final OriginContext originCtx, final Object c_key, final Object c_tree) {
    final SortedMap<String, ConsCell> tree = Util.uncheckedCast(Util.demand(c_tree));
    return tree.getOrDefault(Util.demand(c_key).toString(), ConsCell.nil);
  }
}
