/*
 * Holds BillHistoryViewModel's qualified class name as the lazy map key string for KeyModule's
 * key-set entry.
 */
package co.calrato.feature.bill.billHistory;

public final class BillHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.bill.billHistory.BillHistoryViewModel";

  @SuppressWarnings("unused")
  static BillHistoryViewModel keepFieldType;
}
