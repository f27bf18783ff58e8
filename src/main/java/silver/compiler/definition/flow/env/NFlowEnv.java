package silver.compiler.definition.flow.env;

import common.Node;
import common.RTTIManager;

/**
 * Nonterminal FlowEnv: the flow facts of a program, gathered into lookup trees.
 */
public abstract class NFlowEnv extends Node {
  public static final int num_syn_attrs = 17;
  public static final String[] occurs_inh = new String[] {};
  public static final RTTIManager.Nonterminalton<NFlowEnv> nonterminalton = new RTTIManager.Nonterminalton<>();
}
