/*
 * Supplies the class-name string key for the BindsModule map entry of FirstPinChangeViewModel,
 * with a field of that type.
 */
package co.calrato.deposits.firstPinChange;

public final class FirstPinChangeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FirstPinChangeViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.deposits.firstPinChange.FirstPinChangeViewModel";
}
