/*
 * A DecSite without children: every child query returns null or false, and the count is 0.
 * DecSiteTest expects it to report a:env but not t.a:env in the fixture environment.
 */
package silver.compiler.definition.flow.env;

/**
 * Production forwardDecSite of nonterminal DecSite: decorated as a forward.
 */
public final class PforwardDecSite extends NDecSite {
  public PforwardDecSite(final boolean isUniqueInvocation) {
    super();
  }
  @Override
  public boolean isChildDecorable(final int index) {
    return false;
  }
  @Override
  public Object getChild(final int index) {
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    return null;
  }
  @Override
  public final int getNumberOfChildren() {
    return 0;
  }
  @Override
  public String getName() {
    return "silver:compiler:definition:flow:env:forwardDecSite";
  }
}
