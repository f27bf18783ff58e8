/*
 * Wraps another DecSite together with the name of the translation attribute it was reached
 * through, so sites can nest to any depth through d. In DecSiteTest, a transAttrDecSite of t over
 * a direct site answers true for t.a:env and false for a:env, t.a:other and u.a:env.
 */
package silver.compiler.definition.flow.env;

import common.StringCatter;
import common.Util;

/**
 * Production transAttrDecSite of nonterminal DecSite: decorated through the translation
 * attribute attrName at the site d.
 */
public final class PtransAttrDecSite extends NDecSite {
  public static final int i_attrName = 0;
  /**
   * Index of the inner site, which may itself be another transAttrDecSite.
   */
  public static final int i_d = 1;
  public static final String[] childNames = new String[] { "attrName", "d" };
  private Object child_attrName;
  private Object child_d;
  public PtransAttrDecSite(final boolean isUniqueInvocation, final Object c_attrName, final Object c_d) {
    super();
    this.child_attrName = c_attrName;
    this.child_d = c_d;
  }
  public final StringCatter getChild_attrName() {
    final StringCatter result = (StringCatter) Util.demand(child_attrName);
    child_attrName = result;
    return result;
  }
  public final NDecSite getChild_d() {
    // A child that forces to anything other than a DecSite fails this cast.
    final NDecSite result = (NDecSite) Util.demand(child_d);
    child_d = result;
    return result;
  }
  @Override
  public boolean isChildDecorable(final int index) {
    return false;
  }
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_attrName();
    case 1: return getChild_d();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_attrName;
    case 1: return child_d;
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  @Override
  public String getName() {
    return "silver:compiler:definition:flow:env:transAttrDecSite";
  }
}
