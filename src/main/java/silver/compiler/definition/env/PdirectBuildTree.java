package silver.compiler.definition.env;

import common.ConsCell;
import common.OriginContext;
import common.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import silver.core.NPair;

/**
 * Function directBuildTree: the lookup tree of a list of (key, value) pairs, from each key's text
 * to the list of its values in contribution order.
 */
public final class PdirectBuildTree {
  private PdirectBuildTree() {}

  public static SortedMap<String, ConsCell> invoke(final OriginContext originCtx, final Object c_contribs) {
    final SortedMap<String, List<Object>> values = new TreeMap<>();
    for (ConsCell cell = (ConsCell) Util.demand(c_contribs); !cell.nil(); cell = cell.tail()) {
      final NPair contrib = (NPair) cell.head();
      values.computeIfAbsent(contrib.getAnno_silver_core_fst().toString(), key -> new ArrayList<>()).add(contrib.getAnno_silver_core_snd());
    }
    final SortedMap<String, ConsCell> tree = new TreeMap<>();
    for (final String key : values.keySet()) {
      ConsCell list = ConsCell.nil;
      for (int i = values.get(key).size() - 1; i >= 0; i--) list = new ConsCell(values.get(key).get(i), list);
      tree.put(key, list);
    }
    return tree;
  }
}
