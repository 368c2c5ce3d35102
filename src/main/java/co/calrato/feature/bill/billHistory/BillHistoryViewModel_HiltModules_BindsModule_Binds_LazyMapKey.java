/*
 * Records BillHistoryViewModel's fully qualified name as the string key for BindsModule's lazy
 * class-keyed map entry.
 */
package co.calrato.feature.bill.billHistory;

public final class BillHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.bill.billHistory.BillHistoryViewModel";

  @SuppressWarnings("unused")
  static BillHistoryViewModel keepFieldType;
}
