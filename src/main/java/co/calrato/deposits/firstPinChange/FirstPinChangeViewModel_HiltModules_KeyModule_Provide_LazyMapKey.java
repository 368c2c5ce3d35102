/*
 * Supplies the class-name string key for the KeyModule set entry of FirstPinChangeViewModel, with
 * a field of that type.
 */
package co.calrato.deposits.firstPinChange;

public final class FirstPinChangeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FirstPinChangeViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.deposits.firstPinChange.FirstPinChangeViewModel";
}
