/*
 * Keeps ReasonsSheetViewModel's fully qualified name as the string used for its lazy class key.
 */
package co.calrato.moneytransfer.sheet.reasons;

public final class ReasonsSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.moneytransfer.sheet.reasons.ReasonsSheetViewModel";

  /**
   * Typed field that ties the key string to the real view model class.
   */
  static ReasonsSheetViewModel keepFieldType;
}
