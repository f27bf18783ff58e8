// Stand-in for the outside runtime library (package common): rebuilds a value of a given type from
// its abstract syntax tree.
package common;

import common.exceptions.SilverError;

import silver.core.NAST;
import silver.core.PlistAST;
import silver.core.PnonterminalAST;
import silver.core.PstringAST;

public final class Reflection {
  private Reflection() {}

  /**
   * This stub rebuilds only strings, lists and nonterminal productions; any other tree kind fails
   * here, whereas the Silver runtime also reifies kinds such as integers and booleans.
   */
  public static Object reify(final ConsCell rules, final TypeRep type, final NAST ast) {
    if (ast instanceof PstringAST && TypeRep.unify(type, new BaseTypeRep("String"))) {
      return new StringCatter(((PstringAST) ast).value);
    }
    if (ast instanceof PlistAST && type instanceof AppTypeRep && TypeRep.unify(((AppTypeRep) type).constructor, new BaseTypeRep("[]"))) {
      final NAST[] elements = ((PlistAST) ast).elements;
      ConsCell list = ConsCell.nil;
      for (int i = elements.length - 1; i >= 0; i--) list = new ConsCell(reify(rules, ((AppTypeRep) type).argument, elements[i]), list);
      return list;
    }
    if (ast instanceof PnonterminalAST) {
      final PnonterminalAST nt = (PnonterminalAST) ast;
      final RTTIManager.Prodleton<?> prodleton = RTTIManager.getProdleton(nt.prodName);
      if (prodleton == null) throw new SilverError("Reification failed: no production named " + nt.prodName + " is registered.");
      return prodleton.reify(ast, rules, type, nt.children, nt.annotationNames, nt.annotations);
    }
    throw new SilverError("Reification failed: cannot construct " + type + " from " + ast.getClass().getSimpleName() + ".");
  }
}
