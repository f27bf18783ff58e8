/*
 * Builds one small flow environment for the tests, plus helpers that convert between Java values
 * and Silver strings and lists. PflowEnv takes four arguments. The last is a chain of three
 * FlowDefs, whose contributions fill the trees that FlowEnvTest reads back through tree using an
 * index from Init. Each test instance builds its own Fixtures, so its nodes are fresh for that
 * test.
 */
package silver.compiler.definition.flow;

import static silver.compiler.definition.flow.env.Init.*;

import common.ConsCell;
import common.StringCatter;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;

import silver.compiler.definition.flow.ast.PconsFlow;
import silver.compiler.definition.flow.ast.PinhEq;
import silver.compiler.definition.flow.ast.PlocalInhEq;
import silver.compiler.definition.flow.ast.PlocalVertexType;
import silver.compiler.definition.flow.ast.PnilFlow;
import silver.compiler.definition.flow.ast.PrhsVertexType;
import silver.compiler.definition.flow.ast.PsigShareSite;
import silver.compiler.definition.flow.env.NFlowEnv;
import silver.compiler.definition.flow.env.PflowEnv;
import silver.core.Ppair;

/** The flow environment of the issues: a sigShareSite, an inhEq and a localInhEq. */
final class Fixtures {
  /**
   * All seventeen tree indices in order, so position i holds index i.
   */
  static final int[] TREES = {
      silver_compiler_definition_flow_env_synTree__ON__silver_compiler_definition_flow_env_FlowEnv,
      silver_compiler_definition_flow_env_inhTree__ON__silver_compiler_definition_flow_env_FlowEnv,
      silver_compiler_definition_flow_env_defTree__ON__silver_compiler_definition_flow_env_FlowEnv,
      silver_compiler_definition_flow_env_fwdTree__ON__silver_compiler_definition_flow_env_FlowEnv,
      silver_compiler_definition_flow_env_fwdInhTree__ON__silver_compiler_definition_flow_env_FlowEnv,
      silver_compiler_definition_flow_env_prodTree__ON__silver_compiler_definition_flow_env_FlowEnv,
      silver_compiler_definition_flow_env_refTree__ON__silver_compiler_definition_flow_env_FlowEnv,
      silver_compiler_definition_flow_env_sharedRefTree__ON__silver_compiler_definition_flow_env_FlowEnv,
      silver_compiler_definition_flow_env_refPossibleDecSiteTree__ON__silver_compiler_definition_flow_env_FlowEnv,
      silver_compiler_definition_flow_env_refDecSiteTree__ON__silver_compiler_definition_flow_env_FlowEnv,
      silver_compiler_definition_flow_env_sigShareTree__ON__silver_compiler_definition_flow_env_FlowEnv,
      silver_compiler_definition_flow_env_localInhTree__ON__silver_compiler_definition_flow_env_FlowEnv,
      silver_compiler_definition_flow_env_localTree__ON__silver_compiler_definition_flow_env_FlowEnv,
      silver_compiler_definition_flow_env_nonSuspectTree__ON__silver_compiler_definition_flow_env_FlowEnv,
      silver_compiler_definition_flow_env_hostSynTree__ON__silver_compiler_definition_flow_env_FlowEnv,
      silver_compiler_definition_flow_env_specTree__ON__silver_compiler_definition_flow_env_FlowEnv,
      silver_compiler_definition_flow_env_prodGraphTree__ON__silver_compiler_definition_flow_env_FlowEnv };

  /**
   * The fourth argument is the source vertex, local x; FlowEnvTest finds it paired with q:src
   * under the key p:prod/c in sigShareTree.
   */
  final PsigShareSite sigShare = new PsigShareSite(s("p:prod"), s("c"), s("q:src"), new PlocalVertexType(false, s("x")), new PrhsVertexType(false, s("c")));
  /**
   * Gives inhTree the key p:prod/c/a:env.
   */
  final PinhEq inhEq = new PinhEq(false, s("p:prod"), s("c"), s("a:env"));
  /**
   * Gives localInhTree the key p:prod/x/a:env.
   */
  final PlocalInhEq localInhEq = new PlocalInhEq(false, s("p:prod"), s("x"), s("a:env"));
  /**
   * The first list supplies specTree's single n:Expr entry and the second supplies refTree's keys
   * n:Expr and n:Stmt, as FlowEnvTest checks; the third argument is empty.
   */
  final PflowEnv env = new PflowEnv(
      list(new Ppair(false, s("n:Expr"), new Ppair(false, s("a:env"), new Ppair(false, list(s("a:env")), ConsCell.nil)))),
      list(new Ppair(false, s("n:Expr"), list(s("a:env"))), new Ppair(false, s("n:Stmt"), ConsCell.nil)),
      ConsCell.nil,
      new PconsFlow(false, sigShare, new PconsFlow(false, inhEq, new PconsFlow(false, localInhEq, new PnilFlow(false)))));

  static StringCatter s(final String text) {
    return new StringCatter(text);
  }

  static ConsCell list(final Object... elements) {
    ConsCell list = ConsCell.nil;
    // Builds from the last element backwards so the list keeps argument order; with no arguments
    // the result is ConsCell.nil.
    for (int i = elements.length - 1; i >= 0; i--) list = new ConsCell(elements[i], list);
    return list;
  }

  static List<Object> elements(final ConsCell list) {
    final List<Object> elements = new ArrayList<>();
    // Walks the cells until nil, the inverse of list.
    for (ConsCell cell = list; !cell.nil(); cell = cell.tail()) elements.add(cell.head());
    return elements;
  }

  static SortedMap<String, ConsCell> tree(final NFlowEnv env, final int tree) {
    // Only the map's key and value types go unchecked; a value that is not a SortedMap fails at
    // this cast.
    @SuppressWarnings("unchecked")
    final SortedMap<String, ConsCell> result = (SortedMap<String, ConsCell>) env.synthesized(tree);
    return result;
  }
}
