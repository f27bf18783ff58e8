// Example: starts the library, builds a flowEnv, asks decSiteHasInhEq about each kind of site,
// folds two lists of sites and reifies a flowEnv from its AST, printing each result.
import static silver.compiler.definition.flow.env.Init.*;

import common.BaseTypeRep;
import common.ConsCell;
import common.Reflection;
import common.StringCatter;

import silver.compiler.definition.flow.ast.PconsFlow;
import silver.compiler.definition.flow.ast.PinhEq;
import silver.compiler.definition.flow.ast.PlocalInhEq;
import silver.compiler.definition.flow.ast.PlocalVertexType;
import silver.compiler.definition.flow.ast.PnilFlow;
import silver.compiler.definition.flow.ast.PrhsVertexType;
import silver.compiler.definition.flow.ast.PsigShareSite;
import silver.compiler.definition.flow.env.Init;
import silver.compiler.definition.flow.env.NDecSite;
import silver.compiler.definition.flow.env.NFlowEnv;
import silver.compiler.definition.flow.env.PallDecSite;
import silver.compiler.definition.flow.env.PanyDecSite;
import silver.compiler.definition.flow.env.PdecSiteHasInhEq;
import silver.compiler.definition.flow.env.PdirectDecSite;
import silver.compiler.definition.flow.env.PflowEnv;
import silver.compiler.definition.flow.env.PfoldAllDecSite;
import silver.compiler.definition.flow.env.PforwardDecSite;
import silver.compiler.definition.flow.env.PtransAttrDecSite;
import silver.core.NAST;
import silver.core.PlistAST;
import silver.core.PnonterminalAST;
import silver.core.Ppair;
import silver.core.PstringAST;

import java.util.SortedMap;

/**
 * Builds every input by hand so each printed line shows how the flow trees and decSiteHasInhEq
 * behave on a few small cases.
 */
public final class FlowExample {
  /**
   * Package prefix that nt puts before each production name, so "ast:consFlow" becomes the full
   * name that consFlow's prodleton reports.
   */
  private static final String FLOW = "silver:compiler:definition:flow:";

  public static void main(final String[] args) {
    // Runs before any node is built or any attribute is demanded.
    Init.init();
    // Three facts in a consFlow chain ended by nilFlow: a sigShareSite, an inhEq for child c and a
    // localInhEq for local x, all in p:prod with attribute a:env. The inhEq contributes under the
    // key p:prod/c/a:env and the localInhEq under p:prod/x/a:env.
    final Object defs = new PconsFlow(false,
        new PsigShareSite(s("p:prod"), s("c"), s("q:src"), new PlocalVertexType(false, s("x")), new PrhsVertexType(false, s("c"))),
        new PconsFlow(false, new PinhEq(false, s("p:prod"), s("c"), s("a:env")),
            new PconsFlow(false, new PlocalInhEq(false, s("p:prod"), s("x"), s("a:env")), new PnilFlow(false))));
    final Object specContribs = list(new Ppair(false, s("n:Expr"), new Ppair(false, s("a:env"), new Ppair(false, list(s("a:env")), ConsCell.nil))));
    final Object refContribs = list(new Ppair(false, s("n:Expr"), list(s("a:env"))), new Ppair(false, s("n:Stmt"), ConsCell.nil));
    final PflowEnv env = new PflowEnv(specContribs, refContribs, ConsCell.nil, defs);
    // Each line prints the sorted key set of one tree, since keys reads the attribute as a
    // SortedMap.
    System.out.println("sigShareTree: " + keys(env, silver_compiler_definition_flow_env_sigShareTree__ON__silver_compiler_definition_flow_env_FlowEnv));
    System.out.println("prodGraphTree: " + keys(env, silver_compiler_definition_flow_env_prodGraphTree__ON__silver_compiler_definition_flow_env_FlowEnv));
    System.out.println("inhTree: " + keys(env, silver_compiler_definition_flow_env_inhTree__ON__silver_compiler_definition_flow_env_FlowEnv));
    System.out.println("localInhTree: " + keys(env, silver_compiler_definition_flow_env_localInhTree__ON__silver_compiler_definition_flow_env_FlowEnv));
    System.out.println("specTree: " + keys(env, silver_compiler_definition_flow_env_specTree__ON__silver_compiler_definition_flow_env_FlowEnv));
    System.out.println("refTree: " + keys(env, silver_compiler_definition_flow_env_refTree__ON__silver_compiler_definition_flow_env_FlowEnv));

    // Two sites in the same production, one for child c and one for local x, matching the inhEq
    // and localInhEq facts above.
    final NDecSite child = new PdirectDecSite(false, s("p:prod"), new PrhsVertexType(false, s("c")));
    final NDecSite local = new PdirectDecSite(false, s("p:prod"), new PlocalVertexType(false, s("x")));
    // Each ask prints whether the site has an equation for the given attribute under env; the
    // later asks combine or wrap these two sites.
    ask("directDecSite(p:prod, rhsVertexType(c))", child, "a:env", env);
    ask("directDecSite(p:prod, localVertexType(x))", local, "a:env", env);
    ask("allDecSite([child, local])", new PallDecSite(false, list(child, local)), "a:env", env);
    // An anyDecSite over no sites, the empty case.
    ask("anyDecSite([])", new PanyDecSite(false, ConsCell.nil), "a:env", env);
    ask("forwardDecSite()", new PforwardDecSite(false), "a:env", env);
    ask("transAttrDecSite(t, child)", new PtransAttrDecSite(false, s("t"), child), "t.a:env", env);

    // A one-element fold; the next line prints whether the result is the very same object, not an
    // equal one.
    final NDecSite one = PfoldAllDecSite.invoke(null, list(child));
    System.out.println("foldAllDecSite([child]) is child: " + (one == child));
    // The cast on the next line assumes this fold yields an allDecSite; any other production
    // throws ClassCastException there.
    final NDecSite folded = PfoldAllDecSite.invoke(null, list(new PallDecSite(false, list(child, local)), child));
    System.out.println("foldAllDecSite([allDecSite([child, local]), child]): " + folded.getName() + " of " + length(((PallDecSite) folded).getChild_ds()) + " sites");

    // A flowEnv AST with three empty lists and a FlowDefs of one sigShareSite. Every production
    // gets empty annotation arrays, because the reify methods of consFlow, nilFlow and
    // localVertexType reject any annotation name.
    final NAST ast = new PnonterminalAST(FLOW + "env:flowEnv", new NAST[] { new PlistAST(new NAST[0]), new PlistAST(new NAST[0]), new PlistAST(new NAST[0]),
        nt("ast:consFlow", nt("ast:sigShareSite", str("p:prod"), str("c"), str("q:src"), nt("ast:localVertexType", str("x")), nt("ast:rhsVertexType", str("c"))), nt("ast:nilFlow")) },
        new String[0], new NAST[0]);
    // Each production's reify checks the type it is asked for, its child count and its
    // annotations, and throws a SilverError on a mismatch.
    final NFlowEnv reified = (NFlowEnv) Reflection.reify(ConsCell.nil, new BaseTypeRep(FLOW + "env:FlowEnv"), ast);
    System.out.println("reified " + reified.getName() + ", sigShareTree: " + keys(reified, silver_compiler_definition_flow_env_sigShareTree__ON__silver_compiler_definition_flow_env_FlowEnv));
  }

  private static StringCatter s(final String text) {
    return new StringCatter(text);
  }

  /**
   * Conses from the last element back, so list(a, b) gives a then b, in argument order; no
   * arguments give ConsCell.nil.
   */
  private static ConsCell list(final Object... elements) {
    ConsCell list = ConsCell.nil;
    for (int i = elements.length - 1; i >= 0; i--) list = new ConsCell(elements[i], list);
    return list;
  }

  /**
   * Counts cells by recursion, one stack frame per cell; list(child, local) has length 2.
   */
  private static int length(final ConsCell list) {
    return list.nil() ? 0 : 1 + length(list.tail());
  }

  private static NAST str(final String text) {
    return new PstringAST(text);
  }

  private static NAST nt(final String prod, final NAST... children) {
    return new PnonterminalAST(FLOW + prod, children, new String[0], new NAST[0]);
  }

  /**
   * Assumes the attribute at index tree is a SortedMap, so keys print in sorted order.
   */
  private static Object keys(final NFlowEnv env, final int tree) {
    return ((SortedMap<?, ?>) env.synthesized(tree)).keySet();
  }

  /**
   * Passes the attribute name as a StringCatter, the form the nodes hold their names in.
   */
  private static void ask(final String site, final NDecSite d, final String attr, final NFlowEnv env) {
    System.out.println("decSiteHasInhEq(" + site + ", " + attr + "): " + PdecSiteHasInhEq.invoke(null, d, s(attr), env));
  }
}
