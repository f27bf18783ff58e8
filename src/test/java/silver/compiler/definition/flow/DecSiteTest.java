/*
 * Checks how decSiteHasInhEq answers for each kind of DecSite against the fixture environment, and
 * how foldAllDecSite flattens a list of sites. Each answer is taken through both invoke and the
 * factory, and the two must agree. The grammar is started once before any test runs.
 */
package silver.compiler.definition.flow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static silver.compiler.definition.flow.Fixtures.elements;
import static silver.compiler.definition.flow.Fixtures.list;
import static silver.compiler.definition.flow.Fixtures.s;

import common.ConsCell;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import silver.compiler.definition.flow.ast.PlocalVertexType;
import silver.compiler.definition.flow.ast.PrhsVertexType;
import silver.compiler.definition.flow.env.Init;
import silver.compiler.definition.flow.env.NDecSite;
import silver.compiler.definition.flow.env.PallDecSite;
import silver.compiler.definition.flow.env.PanyDecSite;
import silver.compiler.definition.flow.env.PdecSiteHasInhEq;
import silver.compiler.definition.flow.env.PdirectDecSite;
import silver.compiler.definition.flow.env.PfoldAllDecSite;
import silver.compiler.definition.flow.env.PforwardDecSite;
import silver.compiler.definition.flow.env.PtransAttrDecSite;

class DecSiteTest {
  private final Fixtures f = new Fixtures();
  /**
   * A rhs vertex c of p:prod, matched by the fixture's inhEq on a:env.
   */
  private final NDecSite child = new PdirectDecSite(false, s("p:prod"), new PrhsVertexType(false, s("c")));
  /**
   * A local vertex x, matched by the fixture's localInhEq.
   */
  private final NDecSite local = new PdirectDecSite(false, s("p:prod"), new PlocalVertexType(false, s("x")));
  /**
   * A local vertex also named c: localInhTree holds no p:prod/c/a:env, so this site has nothing,
   * which shows that rhs names and local names stay apart.
   */
  private final NDecSite none = new PdirectDecSite(false, s("p:prod"), new PlocalVertexType(false, s("c")));

  @BeforeAll
  static void start() {
    // Registers productions and attribute definitions before any node is asked for an attribute.
    Init.init();
  }

  /** The answer through invoke, checked to be the same through the shared factory. */
  private boolean has(final NDecSite site, final String attrName) {
    final boolean answer = PdecSiteHasInhEq.invoke(null, site, s(attrName), f.env);
    // The factory takes the same three arguments as an array; a mismatch fails the test at this
    // point.
    assertEquals(answer, PdecSiteHasInhEq.factory.invoke(null, new Object[] { site, s(attrName), f.env }, null));
    return answer;
  }

  @Test
  void aDirectSiteHasTheEquationsOfItsVertex() {
    assertTrue(PdecSiteHasInhEq.invoke(null, child, s("a:env"), f.env));
  }

  @Test
  void eachKindOfSiteAnswersByItsRule() {
    // Expected: rhs c has a:env but not a:other, local x has a:env, and local c has nothing.
    assertEquals(List.of(true, false, true, false), List.of(has(child, "a:env"), has(child, "a:other"), has(local, "a:env"), has(none, "a:env")));
    // allDecSite needs every site: child and local both have a:env, the empty list counts as true,
    // and none makes the third case false.
    assertEquals(List.of(true, true, false), List.of(
        has(new PallDecSite(false, list(child, local)), "a:env"), has(new PallDecSite(false, ConsCell.nil), "a:env"), has(new PallDecSite(false, list(child, none)), "a:env")));
    // anyDecSite needs one site: child is enough even after none, and the empty list gives false.
    assertEquals(List.of(true, false), List.of(has(new PanyDecSite(false, list(none, child)), "a:env"), has(new PanyDecSite(false, ConsCell.nil), "a:env")));
    assertEquals(List.of(true, false), List.of(has(new PforwardDecSite(false), "a:env"), has(new PforwardDecSite(false), "t.a:env")));
    final NDecSite trans = new PtransAttrDecSite(false, s("t"), child);
    // The translation attribute name prefixes the attribute, so only t.a:env reaches child's
    // a:env; the bare name, another attribute and another prefix all fail.
    assertEquals(List.of(true, false, false, false), List.of(has(trans, "t.a:env"), has(trans, "a:env"), has(trans, "t.a:other"), has(trans, "u.a:env")));
  }

  @Test
  void foldingOneSiteGivesThatSite() {
    // A single site comes back as the same object, not wrapped.
    assertSame(child, PfoldAllDecSite.invoke(null, list(child)));
  }

  @Test
  void foldingSplicesAllSitesOneLevelAndAnEmptyAnyAbsorbsTheRest() {
    final NDecSite nested = new PallDecSite(false, list(local));
    // Folding nothing gives an allDecSite with an empty list.
    assertEquals(List.of(), elements(((PallDecSite) PfoldAllDecSite.invoke(null, ConsCell.nil)).getChild_ds()));
    // Top-level allDecSites are spliced in one level only: all(child, nested) followed by local
    // gives child, nested, local, and nested still holds local.
    assertEquals(List.of(child, nested, local), elements(((PallDecSite) PfoldAllDecSite.invoke(null, list(new PallDecSite(false, list(child, nested)), local))).getChild_ds()));
    // An empty anyDecSite anywhere turns the whole fold into an empty anyDecSite, so child is
    // dropped.
    final NDecSite absorbed = PfoldAllDecSite.invoke(null, list(child, new PanyDecSite(false, ConsCell.nil)));
    assertEquals(List.of(), elements(assertInstanceOf(PanyDecSite.class, absorbed).getChild_ds()));
    final NDecSite any = new PanyDecSite(false, list(child));
    // A non-empty anyDecSite is kept as an ordinary element, checked here through the factory.
    assertEquals(List.of(any, local), elements(((PallDecSite) PfoldAllDecSite.factory.invoke(null, new Object[] { list(any, local) }, null)).getChild_ds()));
  }
}
