/*
 * Checks what the FlowEnv trees hold after the fixture's FlowDefs contribute: which keys appear,
 * what they map to, the order of values under one key and the sorted order of keys. Every tree is
 * read through Fixtures.tree with an index constant from Init, after init has run once. The last
 * test checks that a FlowDef gives an empty list for any contribution it does not define.
 */
package silver.compiler.definition.flow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static silver.compiler.definition.flow.Fixtures.elements;
import static silver.compiler.definition.flow.Fixtures.s;
import static silver.compiler.definition.flow.Fixtures.tree;
import static silver.compiler.definition.flow.env.Init.*;

import common.ConsCell;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import silver.compiler.definition.flow.ast.PconsFlow;
import silver.compiler.definition.flow.ast.PinhEq;
import silver.compiler.definition.flow.ast.PlocalVertexType;
import silver.compiler.definition.flow.ast.PnilFlow;
import silver.compiler.definition.flow.env.Init;
import silver.compiler.definition.flow.env.PflowEnv;
import silver.core.NPair;

class FlowEnvTest {
  @BeforeAll
  static void start() {
    Init.init();
  }

  @Test
  void flowEnvTreesGatherTheContributionsOfItsFlowDefs() {
    final Fixtures f = new Fixtures();

    // sigShareTree keys entries by production and child, here p:prod/c, and holds one pair of the
    // source grammar q:src and the source vertex.
    final List<Object> shared = elements(tree(f.env, silver_compiler_definition_flow_env_sigShareTree__ON__silver_compiler_definition_flow_env_FlowEnv).get("p:prod/c"));
    assertEquals(1, shared.size());
    assertEquals("q:src", ((NPair) shared.get(0)).getAnno_silver_core_fst().toString());
    // assertSame requires the tree to hold the very vertex object passed to the sigShareSite.
    assertSame(f.sigShare.getChild_source(), ((NPair) shared.get(0)).getAnno_silver_core_snd());
    assertEquals("x", ((PlocalVertexType) f.sigShare.getChild_source()).getChild_fName().toString());
    // prodGraphTree keys entries by production alone and lists all three FlowDefs in chain order.
    assertEquals(List.of(f.sigShare, f.inhEq, f.localInhEq), elements(tree(f.env, silver_compiler_definition_flow_env_prodGraphTree__ON__silver_compiler_definition_flow_env_FlowEnv).get("p:prod")));
    // The inhEq and the localInhEq land in separate trees under keys made of production, vertex
    // and attribute.
    assertEquals(List.of(f.inhEq), elements(tree(f.env, silver_compiler_definition_flow_env_inhTree__ON__silver_compiler_definition_flow_env_FlowEnv).get("p:prod/c/a:env")));
    assertEquals(List.of(f.localInhEq), elements(tree(f.env, silver_compiler_definition_flow_env_localInhTree__ON__silver_compiler_definition_flow_env_FlowEnv).get("p:prod/x/a:env")));
    // The nested pair given as the first constructor argument becomes one entry under n:Expr.
    assertEquals(1, elements(tree(f.env, silver_compiler_definition_flow_env_specTree__ON__silver_compiler_definition_flow_env_FlowEnv).get("n:Expr")).size());
    // Both refTree keys are present, including n:Stmt, whose list is empty.
    assertEquals(Set.of("n:Expr", "n:Stmt"), tree(f.env, silver_compiler_definition_flow_env_refTree__ON__silver_compiler_definition_flow_env_FlowEnv).keySet());
    // A sigShareSite adds no flow edges.
    assertEquals(ConsCell.nil, f.sigShare.synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef));

    // The trees that nothing contributes to are empty.
    for (final int empty : new int[] {
        silver_compiler_definition_flow_env_sharedRefTree__ON__silver_compiler_definition_flow_env_FlowEnv,
        silver_compiler_definition_flow_env_synTree__ON__silver_compiler_definition_flow_env_FlowEnv,
        silver_compiler_definition_flow_env_defTree__ON__silver_compiler_definition_flow_env_FlowEnv,
        silver_compiler_definition_flow_env_fwdTree__ON__silver_compiler_definition_flow_env_FlowEnv,
        silver_compiler_definition_flow_env_fwdInhTree__ON__silver_compiler_definition_flow_env_FlowEnv,
        silver_compiler_definition_flow_env_prodTree__ON__silver_compiler_definition_flow_env_FlowEnv,
        silver_compiler_definition_flow_env_refPossibleDecSiteTree__ON__silver_compiler_definition_flow_env_FlowEnv,
        silver_compiler_definition_flow_env_refDecSiteTree__ON__silver_compiler_definition_flow_env_FlowEnv,
        silver_compiler_definition_flow_env_localTree__ON__silver_compiler_definition_flow_env_FlowEnv,
        silver_compiler_definition_flow_env_nonSuspectTree__ON__silver_compiler_definition_flow_env_FlowEnv,
        silver_compiler_definition_flow_env_hostSynTree__ON__silver_compiler_definition_flow_env_FlowEnv }) {
      // The eleven trees here plus the six checked above cover all seventeen; the message names
      // the index so a failure shows which tree was filled.
      assertTrue(tree(f.env, empty).isEmpty(), "tree " + empty);
    }
  }

  @Test
  void valuesUnderOneKeyKeepContributionOrderAndKeysAreSorted() {
    // first and second have equal content but are distinct objects, and other sorts before both by
    // key.
    final PinhEq first = new PinhEq(false, s("p:prod"), s("c"), s("a:env"));
    final PinhEq other = new PinhEq(false, s("a:prod"), s("c"), s("a:env"));
    final PinhEq second = new PinhEq(false, s("p:prod"), s("c"), s("a:env"));
    final PflowEnv env = new PflowEnv(ConsCell.nil, ConsCell.nil, ConsCell.nil,
        new PconsFlow(false, first, new PconsFlow(false, other, new PconsFlow(false, second, new PnilFlow(false)))));

    final var inhTree = tree(env, silver_compiler_definition_flow_env_inhTree__ON__silver_compiler_definition_flow_env_FlowEnv);
    // Keys come out sorted, with a:prod before p:prod, even though other was contributed second.
    assertEquals(List.of("a:prod/c/a:env", "p:prod/c/a:env"), List.copyOf(inhTree.keySet()));
    // Equal keys keep both values in contribution order; the second does not replace the first.
    assertEquals(List.of(first, second), elements(inhTree.get("p:prod/c/a:env")));
    // prodGraphTree shows the same order, while other sits under its own key.
    assertEquals(List.of(first, second), elements(tree(env, silver_compiler_definition_flow_env_prodGraphTree__ON__silver_compiler_definition_flow_env_FlowEnv).get("p:prod")));
  }

  @Test
  void aContributionThatAFlowDefDoesNotDefineIsEmpty() {
    final PinhEq inhEq = new PinhEq(false, s("p:prod"), s("c"), s("a:env"));
    // An inhEq defines no sigShare contribution, so that contribution reads as nil.
    assertEquals(ConsCell.nil, inhEq.synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_sigShareContribs__ON__silver_compiler_definition_flow_ast_FlowDef));
    // The empty chain contributes nothing to inhTree.
    assertEquals(ConsCell.nil, new PnilFlow(false).synthesized(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs));
  }
}
