// Stand-in for the outside runtime library (package common): a node in the context of its
// (here: no) inherited attributes, where locals and synthesized attributes are evaluated once.
package common;

import common.exceptions.SilverError;

import java.util.HashMap;
import java.util.Map;

public class DecoratedNode {
  public final OriginContext originCtx;
  private final Node self;
  private final Map<Integer, Object> locals = new HashMap<>();
  private final Map<Integer, Object> synthesizeds = new HashMap<>();

  public DecoratedNode(final Node self, final OriginContext originCtx) {
    this.self = self;
    this.originCtx = originCtx;
  }

  public Node getNode() { return self; }
  public Node undecorate() { return self; }
  public Object childAsIs(final int index) { return self.getChild(index); }
  public Object childAsIsLazy(final int index) { return self.getChildLazy(index); }

  public Object localAsIs(final int index) {
    if (!locals.containsKey(index)) locals.put(index, self.getLocal(index).eval(this));
    return locals.get(index);
  }

  /** The production's equation, else the nonterminal's default, evaluated once. */
  public Object synthesized(final int index) {
    if (!synthesizeds.containsKey(index)) {
      Lazy equation = self.getSynthesized(index);
      if (equation == null) equation = self.getDefaultSynthesized(index);
      if (equation == null) throw new SilverError("Production " + self.getName() + " has no equation for synthesized attribute " + index + ".");
      synthesizeds.put(index, equation.eval(this));
    }
    return synthesizeds.get(index);
  }
}
