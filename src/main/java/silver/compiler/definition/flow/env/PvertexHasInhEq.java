/*
 * Builds a lookup key from the production, the vertex name and the attribute, then searches one
 * FlowEnv tree for that key. It returns true when the search finds any entry.
 */
package silver.compiler.definition.flow.env;

import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.PsearchEnvTree;
import silver.compiler.definition.flow.ast.NVertexType;
import silver.compiler.definition.flow.ast.Pcrossnames;
import silver.compiler.definition.flow.ast.PlocalVertexType;
import silver.compiler.definition.flow.ast.PrhsVertexType;

/**
 * Function vertexHasInhEq: whether production prodName has an equation for the inherited attribute
 * attrName on the vertex vt, looked up in flowEnv's inhTree (a child) or localInhTree (a local).
 */
public final class PvertexHasInhEq {
  private PvertexHasInhEq() {}

  public static Boolean invoke(final OriginContext originCtx, final Object c_prodName, final Object c_vt, final Object c_attrName, final Object c_flowEnv) {
    try {
      final NVertexType vt = (NVertexType) Util.demand(c_vt);
      final boolean rhs = vt instanceof PrhsVertexType;
      // A vertex type other than rhs is cast to localVertexType; any third kind fails that cast
      // and surfaces through the TraceException below.
      final Object vertexName = rhs ? ((PrhsVertexType) vt).getChild_sigName() : ((PlocalVertexType) vt).getChild_fName();
      final int tree = rhs ? Init.silver_compiler_definition_flow_env_inhTree__ON__silver_compiler_definition_flow_env_FlowEnv : Init.silver_compiler_definition_flow_env_localInhTree__ON__silver_compiler_definition_flow_env_FlowEnv;
      // Example: production p:prod, rhs vertex c and attribute a:env give the key p:prod/c/a:env,
      // the key under which FlowEnvTest finds the fixture's inhEq in inhTree.
      final Object key = Pcrossnames.invoke(originCtx, c_prodName, Pcrossnames.invoke(originCtx, vertexName, c_attrName));
      // An empty search result means there is no equation, so the answer is false.
      return !PsearchEnvTree.invoke(originCtx, key, ((NFlowEnv) Util.demand(c_flowEnv)).synthesized(tree)).nil();
    } catch (Throwable t) {
      // Every failure, including casts and lookups, is wrapped so the trace names this function.
      throw new TraceException("Error while evaluating function silver:compiler:definition:flow:env:vertexHasInhEq", t);
    }
  }
}
