package silver.compiler.definition.flow.ast;

import common.CollectionAttribute;

/**
 * The collection attribute sigShareContribs of FlowDef.
 */
public class CAsigShareContribs extends CollectionAttribute {
  public CAsigShareContribs(final int index) {
    super(index);
  }
}
