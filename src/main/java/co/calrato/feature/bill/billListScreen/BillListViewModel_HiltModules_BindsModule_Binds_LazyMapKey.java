/*
 * Records the fully qualified BillListViewModel name as the lazy class key for the binds-module
 * map entry.
 */
package co.calrato.feature.bill.billListScreen;

public final class BillListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BillListViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.bill.billListScreen.BillListViewModel";
}
