// Stand-in for the outside core library (package silver.core), which is not in this repository:
// an abstract syntax tree of a value, the input of reification.
package silver.core;

public abstract class NAST {}
