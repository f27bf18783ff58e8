/*
 * Holds the index constants that select a FlowEnv synthesized tree or a production local, and the
 * one-time start-up of this grammar. Callers pass an index such as the inhTree constant to
 * synthesized on a FlowEnv to read that tree, as PvertexHasInhEq and the test fixtures do. init
 * must run before any such read. It starts the grammars this one depends on, then registers
 * PflowEnv and fills in the attribute definitions of flowEnv and decSiteHasInhEq.
 */
package silver.compiler.definition.flow.env;

import common.RTTIManager;

/**
 * Attribute indices of the flow.env grammar, and the start-up of this library.
 */
public final class Init {
  /**
   * Read and written only inside init, under the class lock.
   */
  private static boolean initialized = false;

  /**
   * Local counts per production: zero for flowEnv and one for decSiteHasInhEq, whose single local
   * sits at index 0 as given below.
   */
  public static final int count_local__ON__silver_compiler_definition_flow_env_flowEnv = 0;
  public static final int count_local__ON__silver_compiler_definition_flow_env_decSiteHasInhEq = 1;
  public static final int silver_compiler_definition_flow_env_DecSites_sv_154_8_transInh__ON__silver_compiler_definition_flow_env_decSiteHasInhEq = 0;

  // FlowEnv's seventeen synthesized trees.
  public static final int silver_compiler_definition_flow_env_synTree__ON__silver_compiler_definition_flow_env_FlowEnv = 0;
  /**
   * The tree indices run from 0 to 16 without gaps, which matches num_syn_attrs of 17 in NFlowEnv
   * and the order of Fixtures.TREES; keep all three in step.
   */
  public static final int silver_compiler_definition_flow_env_inhTree__ON__silver_compiler_definition_flow_env_FlowEnv = 1;
  public static final int silver_compiler_definition_flow_env_defTree__ON__silver_compiler_definition_flow_env_FlowEnv = 2;
  public static final int silver_compiler_definition_flow_env_fwdTree__ON__silver_compiler_definition_flow_env_FlowEnv = 3;
  public static final int silver_compiler_definition_flow_env_fwdInhTree__ON__silver_compiler_definition_flow_env_FlowEnv = 4;
  public static final int silver_compiler_definition_flow_env_prodTree__ON__silver_compiler_definition_flow_env_FlowEnv = 5;
  public static final int silver_compiler_definition_flow_env_refTree__ON__silver_compiler_definition_flow_env_FlowEnv = 6;
  public static final int silver_compiler_definition_flow_env_sharedRefTree__ON__silver_compiler_definition_flow_env_FlowEnv = 7;
  public static final int silver_compiler_definition_flow_env_refPossibleDecSiteTree__ON__silver_compiler_definition_flow_env_FlowEnv = 8;
  public static final int silver_compiler_definition_flow_env_refDecSiteTree__ON__silver_compiler_definition_flow_env_FlowEnv = 9;
  public static final int silver_compiler_definition_flow_env_sigShareTree__ON__silver_compiler_definition_flow_env_FlowEnv = 10;
  public static final int silver_compiler_definition_flow_env_localInhTree__ON__silver_compiler_definition_flow_env_FlowEnv = 11;
  public static final int silver_compiler_definition_flow_env_localTree__ON__silver_compiler_definition_flow_env_FlowEnv = 12;
  public static final int silver_compiler_definition_flow_env_nonSuspectTree__ON__silver_compiler_definition_flow_env_FlowEnv = 13;
  public static final int silver_compiler_definition_flow_env_hostSynTree__ON__silver_compiler_definition_flow_env_FlowEnv = 14;
  public static final int silver_compiler_definition_flow_env_specTree__ON__silver_compiler_definition_flow_env_FlowEnv = 15;
  public static final int silver_compiler_definition_flow_env_prodGraphTree__ON__silver_compiler_definition_flow_env_FlowEnv = 16;

  /**
   * Only static members, so no instances are made.
   */
  private Init() {}

  /**
   * Starts the core library, then flow.ast, then this grammar: registers the productions that
   * reification looks up and defines each production's attributes and locals. Runs once.
   */
  public static synchronized void init() {
    if (initialized) return;
    // The flag is set before the dependencies start, so a re-entrant call on the same thread
    // during start-up returns at once instead of recursing; another thread blocks on the lock
    // until the first call finishes.
    initialized = true;
    // Order as written: the core library, then flow.ast, so this grammar's registration and
    // definitions run after both have started.
    silver.core.Init.init();
    silver.compiler.definition.flow.ast.Init.init();
    RTTIManager.registerProduction(PflowEnv.prodleton);
    PflowEnv.initProductionAttributeDefinitions();
    PdecSiteHasInhEq.initProductionAttributeDefinitions();
  }
}
