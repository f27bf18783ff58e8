package silver.compiler.definition.flow.ast;

import common.Node;
import common.RTTIManager;

/**
 * Nonterminal VertexType: which vertex of a production's flow graph a fact is about.
 */
public abstract class NVertexType extends Node {
  public static final RTTIManager.Nonterminalton<NVertexType> nonterminalton = new RTTIManager.Nonterminalton<>();
}
