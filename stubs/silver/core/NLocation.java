// Stand-in for the outside core library (package silver.core), which is not in this repository:
// a source location.
package silver.core;

public abstract class NLocation {}
