// Stand-in for the outside runtime library (package common): a function or production as a value.
package common;

public abstract class NodeFactory<T> {
  public abstract T invoke(OriginContext originCtx, Object[] args, Object[] namedArgs);

  public abstract TypeRep getType();

  /**
   * A factory of the remaining arguments: {@code given} goes to the slots {@code indices} (in
   * ascending order), its own arguments, in order, to the other slots.
   */
  public NodeFactory<T> invokePartial(final int[] indices, final Object[] given) {
    final NodeFactory<T> whole = this;
    return new NodeFactory<T>() {
      @Override
      public T invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        final Object[] all = new Object[args.length + given.length];
        for (int slot = 0, g = 0, a = 0; slot < all.length; slot++) {
          all[slot] = g < indices.length && indices[g] == slot ? given[g++] : args[a++];
        }
        return whole.invoke(originCtx, all, namedArgs);
      }

      @Override
      public TypeRep getType() {
        // Peel the curried type to its parameters, drop the given ones and rebuild.
        TypeRep type = whole.getType();
        final java.util.LinkedList<TypeRep> params = new java.util.LinkedList<>();
        final TypeRep result = ((AppTypeRep) type).argument;
        for (type = ((AppTypeRep) type).constructor; type instanceof AppTypeRep; type = ((AppTypeRep) type).constructor) {
          params.addFirst(((AppTypeRep) type).argument);
        }
        for (int g = indices.length - 1; g >= 0; g--) params.remove(indices[g]);
        TypeRep partial = new FunctionTypeRep(params.size(), ((FunctionTypeRep) type).namedParams);
        for (final TypeRep param : params) partial = new AppTypeRep(partial, param);
        return new AppTypeRep(partial, result);
      }
    };
  }
}
