/*
 * Holds the view model's fully qualified class name as a string key, plus a static field typed to
 * that class.
 */
package co.calrato.feature.guarantee;

public final class GuaranteeSharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.guarantee.GuaranteeSharedViewModel";

  static GuaranteeSharedViewModel keepFieldType;
}
