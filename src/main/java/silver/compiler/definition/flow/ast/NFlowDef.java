package silver.compiler.definition.flow.ast;

import common.Lazy;
import common.Node;
import common.RTTIManager;

/**
 * Nonterminal FlowDef: one fact of flow analysis, contributed to the trees of a FlowEnv.
 */
public abstract class NFlowDef extends Node {
  public static final int num_syn_attrs = 15;
  public static final String[] occurs_inh = new String[] {};
  public static final RTTIManager.Nonterminalton<NFlowDef> nonterminalton = new RTTIManager.Nonterminalton<>();
  /**
   * The equations of the attributes that a production leaves undefined, filled by Init.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  @Override
  public Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }
}
