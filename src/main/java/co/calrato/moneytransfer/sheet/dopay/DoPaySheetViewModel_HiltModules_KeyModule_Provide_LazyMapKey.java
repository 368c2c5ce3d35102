/*
 * Keeps DoPaySheetViewModel's fully qualified name as the string used for the key-set entry.
 */
package co.calrato.moneytransfer.sheet.dopay;

public final class DoPaySheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.moneytransfer.sheet.dopay.DoPaySheetViewModel";

  /**
   * Typed field that ties the key string to the real view model class.
   */
  static DoPaySheetViewModel keepFieldType;
}
