/*
 * Supplies the class-name string key for the BindsModule map entry, with a field typed as the
 * ViewModel.
 */
package co.calrato.deposits;

public final class CardDepositViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CardDepositViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.deposits.CardDepositViewModel";
}
