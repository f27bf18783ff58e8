/*
 * Folds a list of DecSite nodes into one DecSite. A one-element list yields its element unchanged.
 * Any other list becomes either an empty PanyDecSite or a PallDecSite whose children are the
 * list's elements, with the children of nested PallDecSite elements spliced in. invoke does the
 * work through nested Thunk and PatternLazy objects that are built and evaluated on the spot, so
 * each match arm runs within the call, and the fall-through arms meet in the shared failList
 * thunk. The Factory exposes the same function as a NodeFactory that takes the list as its only
 * child.
 */
package silver.compiler.definition.flow.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Pany;
import silver.core.Perror;
import silver.core.PflatMap;

public final class PfoldAllDecSite {
  /**
   * Takes ds undemanded; it is forced when the outer list match runs, so a failure while forcing
   * it comes out of the catch below as a TraceException. Example: [all([a,b]), c] gives
   * all([a,b,c]), while [x] gives x as it is, even when x is itself an all or any site.
   */
  public static NDecSite invoke(final OriginContext originCtx, final Object ds) {
    // context is the top node singleton; it is handed to each PatternLazy, but none of the match
    // arms here reads it.
    final DecoratedNode context = TopNode.singleton;
    try {
      return (NDecSite) new Thunk<NDecSite>(new Thunk.Evaluable<NDecSite>() { public final NDecSite eval() {
        // Forces ds lazily to a ConsCell; the cast assumes ds holds a list.
        final Thunk<ConsCell> dsList = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
          return (ConsCell) Util.demand(ds);
        }});
        return (NDecSite) new Thunk<NDecSite>(new Thunk.Evaluable<NDecSite>() { public final NDecSite eval() {
          // Handles every list that is not exactly one element long: the empty list reaches it
          // directly, and lists of two or more reach it through failInner and failOuter.
          final Thunk<NDecSite> failList = new Thunk<NDecSite>(new Thunk.Evaluable<NDecSite>() { public final NDecSite eval() {
            //fail
            return (NDecSite) new Thunk<NDecSite>(new Thunk.Evaluable<NDecSite>() { public final NDecSite eval() {
              new Thunk<NDecSite>(new Thunk.Evaluable<NDecSite>() { public final NDecSite eval() {
                return (NDecSite) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:env:DecSites.sv:75:2\n")));
              }});
              // When Pany over the per-element flags below is true, the result is an empty
              // PanyDecSite whatever the other elements are; otherwise a PallDecSite is built from
              // the flat map further down.
              return Pany.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                // Maps each element of ds to a Boolean with the lambda below; null is passed where
                // the named-argument array would go.
                return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new NodeFactory<Boolean>() {
                  public final Boolean invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
                    return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                      final Thunk<NDecSite> item = new Thunk<NDecSite>(new Thunk.Evaluable<NDecSite>() { public final NDecSite eval() {
                        // Demands the lambda's single positional argument, the current list
                        // element.
                        return (NDecSite) Util.demandIndex(lambdaArgs, 0);
                      }});
                      return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                        // Fallback for any element that is not a childless PanyDecSite: it yields
                        // false, so such elements leave the flag unset and raise no error.
                        final Thunk<Boolean> failBool = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                          return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                            new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                              return (Boolean) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:env:DecSites.sv:77:26\n")));
                            }});
                            return false;
                            }}).eval();
                        }});
                        // Tests the element's constructor first and then its child list, so a
                        // PanyDecSite that has children, such as any([a]), falls through to false.
                        return new PatternLazy<NDecSite, Boolean>() { public final Boolean eval(final DecoratedNode context, final NDecSite scrutineeIter) {
                          final NDecSite scrutineeNode = scrutineeIter;
                          //matchrule: PanyDecSite(childDs)
                          if(scrutineeNode instanceof PanyDecSite) {
                            final Thunk<ConsCell> childDs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                              return ((PanyDecSite) scrutineeNode).getChild_ds();
                            }});
                            return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                              final Thunk<Boolean> failNil = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
                                //fail
                                return (Boolean) failBool.eval();
                              }});
                              return new PatternLazy<ConsCell, Boolean>() { public final Boolean eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                                final ConsCell scrutinee = (ConsCell)scrutineeIter;
                                //matchrule: []
                                if(scrutinee.nil()) {
                                  
                                  // Only a PanyDecSite whose child list is empty produces true
                                  // here.
                                  return true;
                                }
                                else {
                                  return (Boolean) failNil.eval();
                                }
                              }}.eval(context, (ConsCell) childDs.eval());
                              }}).eval();
                          }
                          else {
                            return (Boolean) failBool.eval();
                          }
                        }}.eval(context, (NDecSite) item.eval());
                        }}).eval();
                      }}).eval();
                    }
                    // Type of this lambda: one DecSite argument, Boolean result.
                    public final TypeRep getType() {
                      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:flow:env:DecSite")), new BaseTypeRep("Boolean"));
                    }
                    public final String toString() { return "lambda at silver:compiler:definition:flow:env:DecSites.sv:77:19"; }
                }, ds}, null);
                }})).booleanValue() ? new PanyDecSite(false, ConsCell.nil)
              : new PallDecSite(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                // Builds the children of the PallDecSite by flat-mapping each element to a list
                // and joining the lists with the list Plus monoid. Example: [all([a,b]), c] maps
                // to [a,b] and [c], giving all([a,b,c]).
                return Util.uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
                   public final ConsCell invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
                     return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                       final Thunk<NDecSite> item = new Thunk<NDecSite>(new Thunk.Evaluable<NDecSite>() { public final NDecSite eval() {
                         return (NDecSite) Util.demandIndex(lambdaArgs, 0);
                       }});
                       return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                         // Fallback for elements that are not PallDecSite: the element itself goes
                         // into a one-element list, so any-sites and other sites stay as single
                         // children.
                         final Thunk<ConsCell> failAll = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                           //fail
                           return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                             new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                               return (ConsCell) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:env:DecSites.sv:78:35\n")));
                             }});
                             // Builds that one-element list with a head that lazily demands the
                             // lambda's argument again.
                             return new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                               return Util.demandIndex(lambdaArgs, 0);
                             }}), ConsCell.nil);
                             }}).eval();
                         }});
                         // Matches PallDecSite only. Nesting is flattened one level, because the
                         // nested site's own children are returned without being examined.
                         return new PatternLazy<NDecSite, ConsCell>() { public final ConsCell eval(final DecoratedNode context, final NDecSite scrutineeIter) {
                           final NDecSite scrutineeNode = scrutineeIter;
                           //matchrule: PallDecSite(childDs1)
                           if(scrutineeNode instanceof PallDecSite) {
                             final Thunk<ConsCell> childDs1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                               return ((PallDecSite) scrutineeNode).getChild_ds();
                             }});
                             return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                               //fail
                               new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                                 return (ConsCell) failAll.eval();
                               }});
                               // Returns the nested site's child list unchanged, so it becomes a
                               // run of consecutive children in the outer PallDecSite.
                               return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                                 final Thunk<ConsCell> ds1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                                   return (ConsCell) childDs1.eval();
                                 }});
                                 return ds1.eval();
                                 }}).eval();
                             }}).eval();
                           }
                           else {
                             return (ConsCell) failAll.eval();
                           }
                         }}.eval(context, (NDecSite) item.eval());
                         }}).eval();
                       }}).eval();
                     }
                    // Type of this lambda: a DecSite to a list of DecSite.
                    public final TypeRep getType() {
                      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:flow:env:DecSite")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:env:DecSite")));
                    }
                    public final String toString() { return "lambda at silver:compiler:definition:flow:env:DecSites.sv:78:28"; }
                }, ds));
              }}));
              }}).eval();
          }});
          // Outer match on the forced list: a non-empty list goes on to have its tail tested, and
          // the empty list goes straight to failList.
          return new PatternLazy<ConsCell, NDecSite>() { public final NDecSite eval(final DecoratedNode context, final ConsCell scrutineeIter) {
            //matchrule: d:rest
            if(!scrutineeIter.nil()) {
              final ConsCell scrutinee = (ConsCell)scrutineeIter;
              // Head and tail are wrapped in thunks so they are read only when an arm needs them;
              // d is read only in the single-element case.
              final Thunk<NDecSite> d = new Thunk<NDecSite>(new Thunk.Evaluable<NDecSite>() { public final NDecSite eval() {
                return (NDecSite) scrutinee.head();
              }});
              final Thunk<ConsCell> rest = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
                return scrutinee.tail();
              }});
              return (NDecSite) new Thunk<NDecSite>(new Thunk.Evaluable<NDecSite>() { public final NDecSite eval() {
                // failOuter and failInner only chain back to failList; they give the inner tail
                // match somewhere to fall through to.
                final Thunk<NDecSite> failOuter = new Thunk<NDecSite>(new Thunk.Evaluable<NDecSite>() { public final NDecSite eval() {
                  //fail
                  return (NDecSite) failList.eval();
                }});
                return (NDecSite) new Thunk<NDecSite>(new Thunk.Evaluable<NDecSite>() { public final NDecSite eval() {
                  final Thunk<NDecSite> failInner = new Thunk<NDecSite>(new Thunk.Evaluable<NDecSite>() { public final NDecSite eval() {
                    //fail
                    return (NDecSite) failOuter.eval();
                  }});
                  // Matches the tail against the empty list, which tells a one-element list apart
                  // from longer ones.
                  return new PatternLazy<ConsCell, NDecSite>() { public final NDecSite eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                    //matchrule: []
                    if(scrutineeIter.nil()) {
                      // For a single-element list the element is returned unchanged, with no any
                      // or all wrapper added around it.
                      return (NDecSite) new Thunk<NDecSite>(new Thunk.Evaluable<NDecSite>() { public final NDecSite eval() {
                        final Thunk<NDecSite> result = new Thunk<NDecSite>(new Thunk.Evaluable<NDecSite>() { public final NDecSite eval() {
                          return (NDecSite) d.eval();
                        }});
                        return result.eval();
                      }}).eval();
                    }
                    else {
                      return (NDecSite) failInner.eval();
                    }
                  }}.eval(context, (ConsCell) rest.eval());
                }}).eval();
              }}).eval();
            }
            else {
              // The empty list takes the same path as a long one; the flag map and the flat map
              // then run over no elements.
              return (NDecSite) failList.eval();
            }
          }}.eval(context, (ConsCell) dsList.eval());
        }}).eval();
      }}).eval();
    } catch (Throwable t) {
      // Wraps any Throwable raised during evaluation, including one from forcing ds, in a
      // TraceException that names the function and keeps the original as its cause.
      throw new TraceException("Error while evaluating function silver:compiler:definition:flow:env:foldAllDecSite", t);
    }
  }
  
  /**
   * Shared factory instance, so the function can be passed around as a value.
   */
  public static final NodeFactory<NDecSite> factory = new Factory();
  
  /**
   * Adapts invoke to the NodeFactory calling form; named arguments are ignored.
   */
  public static final class Factory extends NodeFactory<NDecSite> {
    public final NDecSite invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only the first positional child is used, as the list argument; children must hold at least
      // one entry or the array access throws.
      return PfoldAllDecSite.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Declares the function type: one argument, a list of DecSite, returning a DecSite.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:env:DecSite"))), new BaseTypeRep("silver:compiler:definition:flow:env:DecSite"));
    }
    /**
     * Reports the qualified function name, the same name used in the TraceException message.
     */
    @Override
    public final String toString() { return "silver:compiler:definition:flow:env:foldAllDecSite"; }
  }
}
