/*
 * Records the fully qualified BillScanViewModel name as the lazy class key for the key-module map
 * entry.
 */
package co.calrato.feature.bill.billScanScreen;

public final class BillScanViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BillScanViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.bill.billScanScreen.BillScanViewModel";
}
