/*
 * Decides whether a decoration site provides an equation for a named inherited attribute, by
 * structural recursion over the DecSite value. The static invoke wraps the three arguments in a
 * node, decorates it, and pattern-matches the site. The allDecSite and anyDecSite cases map this
 * same function over their inner sites and combine the results with all or any. directDecSite
 * defers to vertexHasInhEq, forwardDecSite answers from the attribute name's shape, and
 * transAttrDecSite recurses on its inner site once the dotted name's first part matches. The local
 * transInh splits the attribute name and is shared by the last two cases, and every failed match
 * gives false rather than raising the error.
 */
package silver.compiler.definition.flow.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.flow.ast.NVertexType;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_HeytingAlgebra_Boolean;
import silver.core.NMaybe;
import silver.core.NPair;
import silver.core.Pall;
import silver.core.Pany;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.Ppair;

/**
 * Function node for decSiteHasInhEq. An instance holds three possibly unevaluated children and is
 * built only inside invoke, where decorating it supplies the context that the local transInh and
 * the child lookups are read from.
 */
public final class PdecSiteHasInhEq extends FunctionNode {
  /**
   * Child slot indices. The same constants index childAsIs lookups, the Factory children array and
   * the partial application that fixes attrName and flowEnv while leaving d open.
   */
  public static final int i_d = 0;
  public static final int i_attrName = 1;
  public static final int i_flowEnv = 2;
  /**
   * Number of locals, taken from Init; it sizes every per-local array below, and the index of
   * transInh into those arrays also comes from Init.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_decSiteHasInhEq;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One row per child, three in all, matching getNumberOfChildren; the rows themselves are not
   * filled here.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * One entry per child, each -1.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child holds whatever the caller passed, possibly a thunk, until its getter forces it and
   * stores the forced value in its place.
   */
  private Object child_d;
  private Object child_attrName;
  private Object child_flowEnv;
  public PdecSiteHasInhEq(final Object c_d, final Object c_attrName, final Object c_flowEnv) {
    super();
    this.child_d = c_d;
    this.child_attrName = c_attrName;
    this.child_flowEnv = c_flowEnv;
  }
  public final NDecSite getChild_d() {
    // Util.demand forces the stored value; writing the result back to the field means later calls
    // return it without evaluating again.
    NDecSite result = (NDecSite) Util.demand(child_d);
    child_d = result;
    return result;
  }
  public final StringCatter getChild_attrName() {
    StringCatter result = (StringCatter) Util.demand(child_attrName);
    child_attrName = result;
    return result;
  }
  public final NFlowEnv getChild_flowEnv() {
    NFlowEnv result = (NFlowEnv) Util.demand(child_flowEnv);
    child_flowEnv = result;
    return result;
  }
  /**
   * No child of this function is decorable, so every index, in range or not, gives false.
   */
  public boolean isChildDecorable(final int index) {
    switch(index) {
      case 0 : { return false; }
      case 1 : { return false; }
      case 2 : { return false; }
      default : { return false; }
    }
  }
  public Object getChild(final int index) {
    switch(index) {
      case 0 : { return getChild_d(); }
      case 1 : { return getChild_attrName(); }
      case 2 : { return getChild_flowEnv(); }
      // An index outside 0 to 2 gives null rather than throwing.
      default : { return null; }
    }
  }
  public Object getChildLazy(final int index) {
    switch(index) {
      // Returns the stored object without forcing it, so a child not yet demanded comes back as
      // the thunk it was given as.
      case 0 : { return child_d; }
      case 1 : { return child_attrName; }
      case 2 : { return child_flowEnv; }
      default : { return null; }
    }
  }
  /**
   * No child has a decoration site, so every index gives null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default : { return null; }
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * These accessors index the static arrays directly, so an index outside 0 to num_local_attrs
   * minus 1 throws ArrayIndexOutOfBoundsException.
   */
  public Lazy[] getLocalInheritedAttributes(int local) {
    return localInheritedAttributes[local];
  }
  public Lazy[] getChildInheritedAttributes(int child) {
    return childInheritedAttributes[child];
  }
  public boolean isLocalDecorable(final int index) {
    return localDecorable[index];
  }
  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  public Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:definition:flow:env:decSiteHasInhEq";
  }
  /**
   * Evaluates the function for one call. Arguments may be thunks, and each is forced only when the
   * chosen branch reads it, so for example flowEnv is never forced on the forwardDecSite path.
   */
  public static Boolean invoke(final OriginContext originCtx, final Object c_d, final Object c_attrName, final Object c_flowEnv) {
    try  {
      // Decoration is needed before matching because both the local transInh and the childAsIs
      // reads go through this DecoratedNode.
      final DecoratedNode context = (new PdecSiteHasInhEq(c_d, c_attrName, c_flowEnv)).decorate(originCtx);
      return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
        public final Boolean eval() {
          final Thunk<NDecSite> matchExpr = new Thunk<NDecSite>(new Thunk.Evaluable<NDecSite>() {
            public final NDecSite eval() {
              // The scrutinee is the d child as given. It is forced only when the match below
              // evaluates matchExpr.
              return (NDecSite) context.childAsIs(i_d);
            }
          });
          return (Boolean) (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
            public final Boolean eval() {
              // A failed match builds the error thunk without forcing it, so the result is false.
              final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                public final Boolean eval() {
                  return (Boolean) (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                    public final Boolean eval() {
                      new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                        public final Boolean eval() {
                          return (Boolean) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:env:DecSites.sv:156:4\n")));
                        }
                      });
                      return false;
                    }
                  }).eval());
                }
              });
              return (new PatternLazy<NDecSite, Boolean>() {
                public final Boolean eval(final DecoratedNode context, final NDecSite scrutineeIter) {
                  final NDecSite scrutineeNode = scrutineeIter;
                  // allDecSite case: the result is the all of the answers for each inner site,
                  // asked with the same attribute name and flow environment.
                  if(scrutineeNode instanceof PallDecSite) {
                    final Thunk<ConsCell> pallDs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                      public final ConsCell eval() {
                        return ((PallDecSite) scrutineeNode).getChild_ds();
                      }
                    });
                    return (Boolean) (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            return (Boolean) matchFail.eval();
                          }
                        });
                        return (Boolean) (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            final Thunk<ConsCell> ds = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                              public final ConsCell eval() {
                                return (ConsCell) pallDs.eval();
                              }
                            });
                            // Worked flow: for ds holding sites s1 and s2, map builds a list of
                            // decSiteHasInhEq for s1 and for s2, each with this call's attrName
                            // and flowEnv, and all combines those two Booleans.
                            return Pall.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return (new Isilver_core_Functor_List()).getMember_map().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    // The partial application fills slots i_attrName and i_flowEnv
                                    // with this call's lazy children and leaves i_d open, giving a
                                    // one-argument function that map applies to each element of
                                    // ds.
                                    return PdecSiteHasInhEq.factory.invokePartial(new int[] {i_attrName,i_flowEnv}, new Object[] {context.childAsIsLazy(i_attrName), context.childAsIsLazy(i_flowEnv)});
                                  }
                                }),ds}, null);
                              }
                            }));
                          }
                        }).eval());
                      }
                    }).eval());
                  }
                  // anyDecSite case: the same mapping as the allDecSite case, combined with any
                  // instead, so one inner site that has the equation is enough.
                  if(scrutineeNode instanceof PanyDecSite) {
                    final Thunk<ConsCell> panyDs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                      public final ConsCell eval() {
                        return ((PanyDecSite) scrutineeNode).getChild_ds();
                      }
                    });
                    return (Boolean) (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            return (Boolean) matchFail.eval();
                          }
                        });
                        return (Boolean) (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            final Thunk<ConsCell> ds = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                              public final ConsCell eval() {
                                return (ConsCell) panyDs.eval();
                              }
                            });
                            return Pany.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return (new Isilver_core_Functor_List()).getMember_map().invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return PdecSiteHasInhEq.factory.invokePartial(new int[] {i_attrName,i_flowEnv}, new Object[] {context.childAsIsLazy(i_attrName), context.childAsIsLazy(i_flowEnv)});
                                  }
                                }),ds}, null);
                              }
                            }));
                          }
                        }).eval());
                      }
                    }).eval());
                  }
                  // directDecSite case: the production name and vertex type are read from the site
                  // lazily, only when vertexHasInhEq needs them.
                  if(scrutineeNode instanceof PdirectDecSite) {
                    final Thunk<StringCatter> prodName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                      public final StringCatter eval() {
                        return ((PdirectDecSite) scrutineeNode).getChild_prodName();
                      }
                    });
                    final Thunk<NVertexType> vt = new Thunk<NVertexType>(new Thunk.Evaluable<NVertexType>() {
                      public final NVertexType eval() {
                        return ((PdirectDecSite) scrutineeNode).getChild_vt();
                      }
                    });
                    return (Boolean) (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        final Thunk<Boolean> directFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            return (Boolean) matchFail.eval();
                          }
                        });
                        return (Boolean) (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                return (Boolean) directFail.eval();
                              }
                            });
                            return (Boolean) (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                final Thunk<NVertexType> vtLocal = new Thunk<NVertexType>(new Thunk.Evaluable<NVertexType>() {
                                  public final NVertexType eval() {
                                    return (NVertexType) vt.eval();
                                  }
                                });
                                return (Boolean) (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                  public final Boolean eval() {
                                    final Thunk<StringCatter> prodNameLocal = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                      public final StringCatter eval() {
                                        return (StringCatter) prodName.eval();
                                      }
                                    });
                                    // The attribute name and flow environment pass through
                                    // unchanged, and neither is split here, unlike the forward and
                                    // translation-attribute cases.
                                    return PvertexHasInhEq.invoke(originCtx, prodNameLocal, vtLocal, context.childAsIsLazy(i_attrName), context.childAsIsLazy(i_flowEnv));
                                  }
                                }).eval());
                              }
                            }).eval());
                          }
                        }).eval());
                      }
                    }).eval());
                  }
                  // forwardDecSite case ignores the site's contents and depends only on attrName:
                  // it is true when transInh is nothing and false when it is just. Example: "env"
                  // gives nothing, so true; "tr.env" gives a just, so false.
                  if(scrutineeNode instanceof PforwardDecSite) {
                    return (Boolean) ((new Isilver_core_HeytingAlgebra_Boolean()).getMember_not()).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((NMaybe) context.localAsIs(Init.silver_compiler_definition_flow_env_DecSites_sv_154_8_transInh__ON__silver_compiler_definition_flow_env_decSiteHasInhEq)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe);
                      }
                    })}, null);
                  }
                  // transAttrDecSite depends on the local transInh. When it is just a pair whose
                  // first part is the site's attrName, the question moves to the inner site d with
                  // a new attribute name. Otherwise the result is false.
                  if(scrutineeNode instanceof PtransAttrDecSite) {
                    // Name held by the translation-attribute site; it must equal the first part of
                    // the split attribute name for the recursion to happen.
                    final Thunk<StringCatter> attrName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                      public final StringCatter eval() {
                        return ((PtransAttrDecSite) scrutineeNode).getChild_attrName();
                      }
                    });
                    // Inner site, which becomes the d argument of the recursive call.
                    final Thunk<NDecSite> d = new Thunk<NDecSite>(new Thunk.Evaluable<NDecSite>() {
                      public final NDecSite eval() {
                        return ((PtransAttrDecSite) scrutineeNode).getChild_d();
                      }
                    });
                    return (Boolean) (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        final Thunk<Boolean> transFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            return (Boolean) matchFail.eval();
                          }
                        });
                        return (Boolean) (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            final Thunk<Boolean> transFailInner = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                return (Boolean) transFail.eval();
                              }
                            });
                            return (Boolean) (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                final Thunk<NMaybe> maybeScrutinee = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                                  public final NMaybe eval() {
                                    return (NMaybe) (new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                                      public final NMaybe eval() {
                                        return (NMaybe) (new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
                                          public final NMaybe eval() {
                                            // The same local transInh that the forwardDecSite case
                                            // reads, taken from this call's decorated context, so
                                            // both cases see one split of attrName.
                                            return (NMaybe) context.localAsIs(Init.silver_compiler_definition_flow_env_DecSites_sv_154_8_transInh__ON__silver_compiler_definition_flow_env_decSiteHasInhEq);
                                          }
                                        }).eval());
                                      }
                                    }).eval());
                                  }
                                });
                                return (Boolean) (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                  public final Boolean eval() {
                                    final Thunk<Boolean> maybeFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                      public final Boolean eval() {
                                        return (Boolean) (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                          public final Boolean eval() {
                                            new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                              public final Boolean eval() {
                                                return (Boolean) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:env:DecSites.sv:156:4\n")));
                                              }
                                            });
                                            return (Boolean) transFailInner.eval();
                                          }
                                        }).eval());
                                      }
                                    });
                                    return (new PatternLazy<NMaybe, Boolean>() {
                                      public final Boolean eval(final DecoratedNode context, final NMaybe scrutineeIter) {
                                        final NMaybe scrutineeNode = scrutineeIter;
                                        // Only a just reaches the pair match; nothing falls
                                        // through to maybeFail below and gives false.
                                        if(scrutineeNode instanceof Pjust) {
                                          final Thunk<NPair> justPair = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
                                            public final NPair eval() {
                                              return (NPair) Util.uncheckedCast(((Pjust) scrutineeNode).getChild__G_0());
                                            }
                                          });
                                          return (Boolean) (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                            public final Boolean eval() {
                                              final Thunk<Boolean> justFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                public final Boolean eval() {
                                                  return (Boolean) maybeFail.eval();
                                                }
                                              });
                                              return (new PatternLazy<NPair, Boolean>() {
                                                public final Boolean eval(final DecoratedNode context, final NPair scrutineeIter) {
                                                  final NPair scrutineeNode = scrutineeIter;
                                                  // Worked case: attrName "tr.env" on a site with
                                                  // attrName "tr" gives transInh just of pair "tr" and
                                                  // "env". The names match, so the inner site is asked
                                                  // about "env". A site named "other" instead gives
                                                  // false through pairFail.
                                                  if(scrutineeNode instanceof Ppair) {
                                                    return (Boolean) (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                      public final Boolean eval() {
                                                        final Thunk<Boolean> pairFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                          public final Boolean eval() {
                                                            return (Boolean) justFail.eval();
                                                          }
                                                        });
                                                        return (Boolean) (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                          public final Boolean eval() {
                                                            new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                              public final Boolean eval() {
                                                                return (Boolean) pairFail.eval();
                                                              }
                                                            });
                                                            return (Boolean) (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                              public final Boolean eval() {
                                                                final Thunk<StringCatter> inhAttr = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                                  public final StringCatter eval() {
                                                                    // The second component of the pair becomes the
                                                                    // attribute name for the recursive call. The first
                                                                    // must name this site's translation attribute.
                                                                    return (StringCatter) Util.uncheckedCast(((NPair) justPair.eval()).getAnno_silver_core_snd());
                                                                  }
                                                                });
                                                                return (Boolean) (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                  public final Boolean eval() {
                                                                    final Thunk<StringCatter> transName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                                                                      public final StringCatter eval() {
                                                                        // First part of the split, the text before the first
                                                                        // dot of the original attrName.
                                                                        return (StringCatter) Util.uncheckedCast(((NPair) justPair.eval()).getAnno_silver_core_fst());
                                                                      }
                                                                    });
                                                                    return (Boolean) (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                      public final Boolean eval() {
                                                                        final Thunk<NDecSite> dLocal = new Thunk<NDecSite>(new Thunk.Evaluable<NDecSite>() {
                                                                          public final NDecSite eval() {
                                                                            return (NDecSite) d.eval();
                                                                          }
                                                                        });
                                                                        return (Boolean) (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                                                                          public final Boolean eval() {
                                                                            // When the pair names this site's attribute, recurses on
                                                                            // the inner site with the attribute name taken from the
                                                                            // pair, keeping the same flow environment; else the fail
                                                                            // chain gives false. d is a child of the scrutinee, so the
                                                                            // depth is bounded by how deeply the DecSite nests.
                                                                            return attrName.eval().toString().equals(transName.eval().toString()) ? PdecSiteHasInhEq.invoke(originCtx, dLocal, inhAttr, context.childAsIsLazy(i_flowEnv)) : (Boolean) pairFail.eval();
                                                                          }
                                                                        }).eval());
                                                                      }
                                                                    }).eval());
                                                                  }
                                                                }).eval());
                                                              }
                                                            }).eval());
                                                          }
                                                        }).eval());
                                                      }
                                                    }).eval());
                                                  }
                                                  // Reached only when the value inside the just is not
                                                  // a Ppair; justFail chains down to matchFail and
                                                  // gives false.
                                                  return (Boolean) justFail.eval();
                                                }
                                              }).eval(context, (NPair) justPair.eval());
                                            }
                                          }).eval());
                                        }
                                        // transInh is nothing when attrName has no dot, so a
                                        // translation-attribute site asked about a plain name such
                                        // as "env" answers false.
                                        return (Boolean) maybeFail.eval();
                                      }
                                    }).eval(context, (NMaybe) maybeScrutinee.eval());
                                  }
                                }).eval());
                              }
                            }).eval());
                          }
                        }).eval());
                      }
                    }).eval());
                  }
                  // Any other DecSite constructor gives false through matchFail.
                  return (Boolean) matchFail.eval();
                }
              }).eval(context, (NDecSite) matchExpr.eval());
            }
          }).eval());
        }
      }).eval();
    }
    catch (Throwable t) {
      // Any Throwable, including one raised in a recursive call or in vertexHasInhEq, is wrapped
      // with this function's name. Nested calls therefore build a chain of traces, one for each
      // level.
      throw new TraceException("Error while evaluating function silver:compiler:definition:flow:env:decSiteHasInhEq", t);
    }
  }
  /**
   * Defines the local transInh: just((t, a)) when attrName reads t.a, split at its first ".", else
   * nothing().
   */
  static void initProductionAttributeDefinitions() {
    // The definition is stored under the Init index that both match branches read through
    // context.localAsIs. It is evaluated against the decorated node of each call, so each
    // recursive call splits its own attrName.
    localAttributes[Init.silver_compiler_definition_flow_env_DecSites_sv_154_8_transInh__ON__silver_compiler_definition_flow_env_decSiteHasInhEq] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final String attrName = context.childAsIs(i_attrName).toString();
      // Only the first dot counts. "a.b.c" gives pair "a" and "b.c", and a leading dot as in ".x"
      // gives an empty first part and "x". A name with no dot, including the empty string, gives
      // nothing.
      final int dot = attrName.indexOf('.');
      // The part after the dot may itself contain dots. When the recursive call runs on the inner
      // site, it builds a fresh node whose transInh splits that remainder again, so "a.b.c" is
      // peeled one part per transAttrDecSite level.
      return dot < 0 ? new Pnothing(false) : new Pjust(false, new Ppair(false, new StringCatter(attrName.substring(0, dot)), new StringCatter(attrName.substring(dot + 1))));
    }};
  }
  /**
   * Shared factory instance. The allDecSite and anyDecSite cases partially apply it to build the
   * function they map over ds.
   */
  public static final NodeFactory<Boolean> factory = new Factory();
  
  
  public static final class Factory extends NodeFactory<Boolean> {
    /**
     * Reads the three arguments from the children array by the i_ constants and ignores the
     * named-argument array.
     */
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PdecSiteHasInhEq.invoke(originCtx, children[i_d], children[i_attrName], children[i_flowEnv]);
    }
    public final AppTypeRep getType() {
      // Curried type built inside out: a three-argument function type applied in turn to DecSite,
      // String and FlowEnv, with Boolean as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:flow:env:DecSite")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new BaseTypeRep("Boolean"));
    }
    /**
     * Same qualified name as getName and as the TraceException message, so traces and printed
     * factories agree.
     */
    public final String toString() {
      return "silver:compiler:definition:flow:env:decSiteHasInhEq";
    }
  }
}
