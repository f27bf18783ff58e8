/*
 * A FlowDef fact: an equation, in production prod, for attribute attr on child sigName, held as
 * three strings forced on first access. Its attribute equations give two one-element
 * contributions: the undecorated node keyed by prod for prodGraphContribs, and the node keyed by
 * prod, sigName and attr joined with slashes for inhTreeContribs. The other attribute slots are
 * not set here.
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
 * Production inhEq of nonterminal FlowDef: in production prod, an equation for the inherited
 * attribute attr on the child sigName.
 */
public final class PinhEq extends NFlowDef {
  /**
   * Child positions used by the getters' switch and by the attribute equations through
   * childAsIsLazy.
   */
  public static final int i_prod = 0;
  public static final int i_sigName = 1;
  public static final int i_attr = 2;
  public static final String[] childNames = new String[] { "prod", "sigName", "attr" };
  /**
   * Sized for all fifteen FlowDef attributes, but only two slots are set in
   * initProductionAttributeDefinitions.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NFlowDef.num_syn_attrs];
  private Object child_prod;
  private Object child_sigName;
  private Object child_attr;
  public PinhEq(final boolean isUniqueInvocation, final Object c_prod, final Object c_sigName, final Object c_attr) {
    super();
    this.child_prod = c_prod;
    this.child_sigName = c_sigName;
    this.child_attr = c_attr;
  }
  public final StringCatter getChild_prod() {
    // Forces the child, keeps the forced value for later calls, and throws ClassCastException if
    // it is not a StringCatter.
    final StringCatter result = (StringCatter) Util.demand(child_prod);
    child_prod = result;
    return result;
  }
  public final StringCatter getChild_sigName() {
    final StringCatter result = (StringCatter) Util.demand(child_sigName);
    child_sigName = result;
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
    case 1: return getChild_sigName();
    case 2: return getChild_attr();
    // Indices outside 0 to 2 give null.
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_prod;
    case 1: return child_sigName;
    case 2: return child_attr;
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
    return "silver:compiler:definition:flow:ast:inhEq";
  }
  static void initProductionAttributeDefinitions() {
    // As in sigShareSite: an installed collection object is kept, only its base is set, the
    // production's name with this node undecorated.
    if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]==null)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]=new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
      // The pair holds prod unforced, so its text is only computed when the pair's first part is
      // read.
      return new ConsCell(new Ppair(false, context.childAsIsLazy(i_prod), context.undecorate()), ConsCell.nil);
    }});
    // One contribution, this node, under the key crossnames(prod, crossnames(sigName, attr)).
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() { public final Object eval(final DecoratedNode context) {
      // Origin context taken from the node itself, handed to both crossnames calls.
      final OriginContext originCtx = new OriginContext(context.getNode(), null);
      // For prod p:prod, sigName c and attr a:env the inner call gives c/a:env and the outer
      // p:prod/c/a:env.
      return new ConsCell(new Ppair(false, Pcrossnames.invoke(originCtx, context.childAsIsLazy(i_prod), Pcrossnames.invoke(originCtx, context.childAsIsLazy(i_sigName), context.childAsIsLazy(i_attr))), context.undecorate()), ConsCell.nil);
    }};
  }
}
