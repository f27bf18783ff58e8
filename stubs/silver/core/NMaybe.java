// Stand-in for the outside core library (package silver.core), which is not in this repository:
// the Maybe nonterminal, with its synthesized attribute isJust.
package silver.core;

import common.Node;

public abstract class NMaybe extends Node {}
