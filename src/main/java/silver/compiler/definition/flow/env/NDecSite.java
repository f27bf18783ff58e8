package silver.compiler.definition.flow.env;

import common.Node;

/**
 * Nonterminal DecSite: where a tree is decorated, and so where its inherited equations come from.
 */
public abstract class NDecSite extends Node {
}
