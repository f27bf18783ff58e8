package silver.compiler.definition.flow.ast;

import common.Node;
import common.RTTIManager;

/**
 * Nonterminal FlowDefs: a list of FlowDef, whose attributes gather its elements' contributions.
 */
public abstract class NFlowDefs extends Node {
  public static final int num_syn_attrs = 14;
  public static final RTTIManager.Nonterminalton<NFlowDefs> nonterminalton = new RTTIManager.Nonterminalton<>();
}
