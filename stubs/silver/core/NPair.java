// Stand-in for the outside core library (package silver.core), which is not in this repository:
// the Pair nonterminal, whose two components are its annotations fst and snd.
package silver.core;

import common.Node;
import common.RTTIManager;
import common.Util;

public abstract class NPair extends Node {
  public static final RTTIManager.Nonterminalton<NPair> nonterminalton = new RTTIManager.Nonterminalton<>();

  private Object anno_silver_core_fst;
  private Object anno_silver_core_snd;

  protected NPair(final Object fst, final Object snd) {
    this.anno_silver_core_fst = fst;
    this.anno_silver_core_snd = snd;
  }

  public final Object getAnno_silver_core_fst() {
    anno_silver_core_fst = Util.demand(anno_silver_core_fst);
    return anno_silver_core_fst;
  }

  public final Object getAnno_silver_core_snd() {
    anno_silver_core_snd = Util.demand(anno_silver_core_snd);
    return anno_silver_core_snd;
  }
}
