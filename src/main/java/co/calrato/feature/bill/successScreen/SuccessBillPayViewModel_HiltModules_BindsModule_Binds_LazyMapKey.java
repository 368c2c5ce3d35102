/*
 * Records the fully qualified SuccessBillPayViewModel name as the lazy class key for the
 * binds-module map entry.
 */
package co.calrato.feature.bill.successScreen;

public final class SuccessBillPayViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SuccessBillPayViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.bill.successScreen.SuccessBillPayViewModel";
}
