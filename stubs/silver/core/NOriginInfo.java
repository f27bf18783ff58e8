// Stand-in for the outside core library (package silver.core), which is not in this repository:
// a node's origin information (the type only: this project passes none).
package silver.core;

public abstract class NOriginInfo {}
