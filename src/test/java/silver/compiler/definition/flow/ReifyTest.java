/*
 * Checks that reification rebuilds flow environments and flow definitions from abstract syntax
 * trees as the same nodes that direct construction gives. It also checks that reification refuses
 * trees of the wrong type, child count, annotations, child kind or production name. The helpers
 * build trees whose production names carry the FLOW prefix. `show` and `contents` flatten values
 * to strings, so two environments compare by structure rather than by identity. `Fixtures`
 * supplies the directly built environment and `sigShare` definition that the reified ones are
 * measured against.
 */
package silver.compiler.definition.flow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static silver.compiler.definition.flow.Fixtures.elements;
import static silver.compiler.definition.flow.Fixtures.s;
import static silver.compiler.definition.flow.Fixtures.tree;

import common.BaseTypeRep;
import common.ConsCell;
import common.Node;
import common.RTTIManager;
import common.Reflection;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import silver.compiler.definition.flow.ast.NFlowDef;
import silver.compiler.definition.flow.ast.PconsFlow;
import silver.compiler.definition.flow.ast.PlocalVertexType;
import silver.compiler.definition.flow.ast.PnilFlow;
import silver.compiler.definition.flow.ast.PrhsVertexType;
import silver.compiler.definition.flow.ast.PsigShareSite;
import silver.compiler.definition.flow.env.Init;
import silver.compiler.definition.flow.env.NFlowEnv;
import silver.compiler.definition.flow.env.PflowEnv;
import silver.core.NAST;
import silver.core.NPair;
import silver.core.PlistAST;
import silver.core.PnonterminalAST;
import silver.core.PstringAST;

class ReifyTest {
  private static final String FLOW = "silver:compiler:definition:flow:";

  @BeforeAll
  static void start() {
    // Runs once before any test, ahead of reifications that look productions up by name in
    // `RTTIManager`.
    Init.init();
  }

  private static NAST str(final String text) {
    return new PstringAST(text);
  }

  private static NAST list(final NAST... elements) {
    return new PlistAST(elements);
  }

  private static NAST nt(final String prod, final NAST... children) {
    // Gives children only, no annotations; for example, `nt("ast:nilFlow")` is a childless tree
    // for the full name ending in `ast:nilFlow`.
    return new PnonterminalAST(FLOW + prod, children, new String[0], new NAST[0]);
  }

  private static NAST pair(final NAST fst, final NAST snd) {
    // A core pair carries its components as the annotations `fst` and `snd`, not as children, so
    // its children array is empty.
    return new PnonterminalAST("silver:core:pair", new NAST[0], new String[] { "silver:core:fst", "silver:core:snd" }, new NAST[] { fst, snd });
  }

  private static NAST sigShareSite(final NAST source) {
    // Five children in the order `prod`, `sigName`, `sourceProd`, `source`, `parent`; the caller
    // picks only the source tree, and the parent is always the right-hand-side vertex "c".
    return nt("ast:sigShareSite", str("p:prod"), str("c"), str("q:src"), source, nt("ast:rhsVertexType", str("c")));
  }

  private static Object reify(final String type, final NAST ast) {
    // Reifies with an empty rule list against the named type under the FLOW prefix.
    return Reflection.reify(ConsCell.nil, new BaseTypeRep(FLOW + type), ast);
  }

  /** A value's whole structure: texts, lists, pairs and nodes with their children. */
  private static String show(final Object value) {
    // `NPair` is tested before `Node` because a pair is a `Node` whose components are annotations;
    // as a plain node it would show as its name with empty parentheses.
    if (value instanceof ConsCell) return elements((ConsCell) value).stream().map(ReifyTest::show).collect(Collectors.joining(", ", "[", "]"));
    if (value instanceof NPair) return "(" + show(((NPair) value).getAnno_silver_core_fst()) + ", " + show(((NPair) value).getAnno_silver_core_snd()) + ")";
    // Any other non-node value falls back to `toString`.
    if (!(value instanceof Node)) return value.toString();
    final Node node = (Node) value;
    return node.getName() + IntStream.range(0, node.getNumberOfChildren()).mapToObj(i -> show(node.getChild(i))).collect(Collectors.joining(", ", "(", ")"));
  }

  /** Each tree's keys with their values, for comparing two environments. */
  private static List<String> contents(final NFlowEnv env) {
    final List<String> contents = new ArrayList<>();
    // Both environments are read through the same trees in the same order, so their lists can be
    // compared entry by entry.
    for (final int tree : Fixtures.TREES) tree(env, tree).forEach((key, values) -> contents.add(tree + " " + key + " " + show(values)));
    return contents;
  }

  @Test
  void aReifiedFlowEnvHoldsTheTreesOfOneBuiltDirectly() {
    // Four children, mirroring the direct construction below: two contribution lists (the first a
    // pair of nonterminal, attribute and two lists), an empty third list, and one `sigShareSite`
    // whose source is local "x".
    final NAST flowEnv = nt("env:flowEnv",
        list(pair(str("n:Expr"), pair(str("a:env"), pair(list(str("a:env")), list())))),
        list(pair(str("n:Expr"), list(str("a:env"))), pair(str("n:Stmt"), list())),
        list(),
        nt("ast:consFlow", sigShareSite(nt("ast:localVertexType", str("x"))), nt("ast:nilFlow")));
    final Fixtures f = new Fixtures();
    // Uses the fixture's two contribution lists, `nil` for the third child, and a one-element flow
    // list of `f.sigShare`.
    final PflowEnv direct = new PflowEnv(f.env.getChild_specContribs(), f.env.getChild_refContribs(), ConsCell.nil, new PconsFlow(false, f.sigShare, new PnilFlow(false)));

    assertEquals(contents(direct), contents(assertInstanceOf(PflowEnv.class, reify("env:FlowEnv", flowEnv))));
  }

  @Test
  void reifyRefusesWhatDoesNotFit() {
    final NAST site = sigShareSite(nt("ast:localVertexType", str("x")));
    // A `FlowDef` tree offered where `FlowDefs` is wanted is refused with a message naming both
    // types.
    assertEquals("reify is constructing " + FLOW + "ast:FlowDefs, but found " + FLOW + "ast:FlowDef production " + FLOW + "ast:sigShareSite AST.",
        assertThrows(SilverError.class, () -> reify("ast:FlowDefs", site)).getMessage());
    // Four children where `sigShareSite` needs five.
    assertEquals("Production " + FLOW + "ast:sigShareSite expected 5 child(ren), but got 4.",
        assertThrows(SilverError.class, () -> reify("ast:FlowDef", nt("ast:sigShareSite", str("p:prod"), str("c"), str("q:src"), str("x")))).getMessage());
    // `flowEnv` takes no annotations, so even one (`fst`) is refused by name.
    final NAST annotated = new PnonterminalAST(FLOW + "env:flowEnv", new NAST[] { list(), list(), list(), nt("ast:nilFlow") }, new String[] { "silver:core:fst" }, new NAST[] { str("x") });
    assertEquals("Production " + FLOW + "env:flowEnv expected no annotation(s), but got silver:core:fst.",
        assertThrows(SilverError.class, () -> reify("env:FlowEnv", annotated)).getMessage());

    // A string tree where the `source` child needs a `VertexType` fails inside that child; the
    // failure comes back wrapped, naming index 3 and the child name, with the original
    // `SilverError` as cause.
    final ChildReifyTraceException badChild = assertThrows(ChildReifyTraceException.class, () -> reify("ast:FlowDef", sigShareSite(str("x"))));
    assertTrue(badChild.getMessage().contains("3 (source)"), badChild.getMessage());
    assertInstanceOf(SilverError.class, badChild.getCause());
    // A production name with no registration is refused.
    assertThrows(SilverError.class, () -> reify("ast:FlowDef", nt("ast:noSuchProduction")));
  }

  @Test
  void factoriesAndProdletonsBuildTheSameNodes() {
    final Object[] children = { s("p:prod"), s("c"), s("q:src"), new PlocalVertexType(false, s("x")), new PrhsVertexType(false, s("c")) };
    // Three routes to one node: the factory, the class's prodleton, and the prodleton found by
    // name in the registry; each must hold the same children at the same indices.
    final List<NFlowDef> built = List.of(PsigShareSite.factory.invoke(null, children, null), PsigShareSite.prodleton.constructDirect(children, null),
        (NFlowDef) RTTIManager.getProdleton(FLOW + "ast:sigShareSite").constructDirect(children, null));
    for (final NFlowDef site : built) {
      final PsigShareSite sigShare = assertInstanceOf(PsigShareSite.class, site);
      for (int i = 0; i < children.length; i++) assertEquals(children[i], sigShare.getChild(i));
    }
    // The curried type prints as the five-parameter function, then each parameter type, then the
    // result `FlowDef`.
    assertEquals("Function(5) String String String " + FLOW + "ast:VertexType " + FLOW + "ast:VertexType " + FLOW + "ast:FlowDef", PsigShareSite.factory.getType().toString());
    // The unparse ends in a space after the last child.
    assertEquals("top::FlowDef ::= prod::String sigName::String sourceProd::String source::VertexType parent::VertexType ", PsigShareSite.prodleton.getTypeUnparse());
    assertEquals(List.of("prod", "sigName", "sourceProd", "source", "parent"), List.of(PsigShareSite.prodleton.getChildNames()));

    final NFlowEnv env = PflowEnv.factory.invoke(null, new Object[] { ConsCell.nil, ConsCell.nil, ConsCell.nil, new PnilFlow(false) }, null);
    assertEquals(FLOW + "env:flowEnv", env.getName());
    // Only the tail is checked: the last parameter `FlowDefs`, then the result `FlowEnv`.
    assertTrue(PflowEnv.factory.getType().toString().endsWith(FLOW + "ast:FlowDefs " + FLOW + "env:FlowEnv"));
  }
}
