package silver.compiler.definition.flow.ast;

import common.CollectionAttribute;

/**
 * The collection attribute prodGraphContribs of FlowDef.
 */
public class CAprodGraphContribs extends CollectionAttribute {
  public CAprodGraphContribs(final int index) {
    super(index);
  }
}
