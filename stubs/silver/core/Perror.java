// Stand-in for the outside core library (package silver.core), which is not in this repository:
// error(message): raises the message as an error.
package silver.core;

import common.OriginContext;
import common.Util;
import common.exceptions.SilverError;

public final class Perror {
  private Perror() {}

  public static Object invoke(final OriginContext originCtx, final Object message) {
    throw new SilverError(Util.demand(message).toString());
  }
}
