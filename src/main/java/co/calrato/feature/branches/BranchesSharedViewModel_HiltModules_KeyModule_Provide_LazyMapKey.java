package co.calrato.feature.branches;

/**
 * Hilt injection key for `co.calrato.feature.branches.BranchesSharedViewModel`.
 */
public final class BranchesSharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fully-qualified class name for `co.calrato.feature.branches.BranchesSharedViewModel`.
   */
  public static String lazyClassKeyName = "co.calrato.feature.branches.BranchesSharedViewModel";

  /**
   * Typed reference keeps the class named by the string key present when code is shrunk.
   */
  static BranchesSharedViewModel keepFieldType;}
