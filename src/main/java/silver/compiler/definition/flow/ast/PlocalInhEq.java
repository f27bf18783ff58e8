/*
 * A FlowDef fact: an equation, in production prod, for attribute attr on local fName, with its
 * three strings forced on first access. It contributes the undecorated node under prod to
 * prodGraphContribs, and under prod, fName and attr joined with slashes to localInhTreeContribs
 * rather than inhTreeContribs. So equations on locals and on children are gathered into separate
 * lists even when their key text is the same.
 */
package silver.compiler.definition.flow.ast;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.Util;

import silver.core.Ppair;

/**
 * Production localInhEq of nonterminal FlowDef: in production prod, an equation for the inherited
 * attribute attr on the local fName.
 */
public final class PlocalInhEq extends NFlowDef {
  /**
   * Positions read by the getters' switch and by the attribute equations.
   */
  public static final int i_prod = 0;
  public static final int i_fName = 1;
  public static final int i_attr = 2;
  public static final String[] childNames = new String[] { "prod", "fName", "attr" };
  /**
   * Only the two slots set in initProductionAttributeDefinitions are filled; the others stay null
   * in this array.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NFlowDef.num_syn_attrs];
  private Object child_prod;
  private Object child_fName;
  private Object child_attr;
  public PlocalInhEq(final boolean isUniqueInvocation, final Object c_prod, final Object c_fName, final Object c_attr) {
    super();
    this.child_prod = c_prod;
    this.child_fName = c_fName;
    this.child_attr = c_attr;
  }
  public final StringCatter getChild_prod() {
    // Forces and caches the child; a value that is not a StringCatter throws ClassCastException.
    final StringCatter result = (StringCatter) Util.demand(child_prod);
    child_prod = result;
    return result;
  }
  public final StringCatter getChild_fName() {
    final StringCatter result = (StringCatter) Util.demand(child_fName);
    child_fName = result;
    return result;
  }
  public final StringCatter getChild_attr() {
    final StringCatter result = (StringCatter) Util.demand(child_attr);
    child_attr = result;
    return result;
  }
  @Override
  public boolean isChildDecorable(final int index) {
    return false;
  }
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_prod();
    case 1: return getChild_fName();
    case 2: return getChild_attr();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_prod;
    case 1: return child_fName;
    case 2: return child_attr;
    // Any index outside 0 to 2 gives null.
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public String getName() {
    return "silver:compiler:definition:flow:ast:localInhEq";
  }
  static void initProductionAttributeDefinitions() {
    // As in sigShareSite: an installed collection object is kept, only its base is set, the
    // production's name with this node undecorated.
    if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]==null)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]=new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
      // The pair keeps prod unforced; its text is computed only when a consumer reads the key.
      return new ConsCell(new Ppair(false, context.childAsIsLazy(i_prod), context.undecorate()), ConsCell.nil);
    }});
    // One contribution, this node, under the key crossnames(prod, crossnames(fName, attr)).
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // The node itself is the origin for both crossnames calls.
      final OriginContext originCtx = new OriginContext(context.getNode(), null);
      // For prod p:prod, fName x and attr a:env this gives x/a:env inside and p:prod/x/a:env as
      // the key.
      return new ConsCell(new Ppair(false, Pcrossnames.invoke(originCtx, context.childAsIsLazy(i_prod), Pcrossnames.invoke(originCtx, context.childAsIsLazy(i_fName), context.childAsIsLazy(i_attr))), context.undecorate()), ConsCell.nil);
    }};
  }
}
