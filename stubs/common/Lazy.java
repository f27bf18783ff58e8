// Stand-in for the outside runtime library (package common): an attribute equation, evaluated in
// the context of a decorated node.
package common;

import silver.core.NLocation;

public interface Lazy {
  Object eval(DecoratedNode context);

  default NLocation getSourceLocation() { return null; }
}
