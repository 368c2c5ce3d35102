package co.calrato.feature.billInfoScreen;

/**
 * Hilt injection key for `co.calrato.feature.billInfoScreen.BillInfoViewModel`.
 */
public final class BillInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fully-qualified class name for `co.calrato.feature.billInfoScreen.BillInfoViewModel`.
   */
  public static String lazyClassKeyName = "co.calrato.feature.billInfoScreen.BillInfoViewModel";

  /**
   * Typed reference keeps the class named by the string key present when code is shrunk.
   */
  static BillInfoViewModel keepFieldType;}
