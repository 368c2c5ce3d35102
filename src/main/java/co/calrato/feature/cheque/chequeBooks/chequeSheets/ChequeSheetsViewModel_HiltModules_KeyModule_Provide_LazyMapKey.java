/*
 * Holds the class name string that keys the KeyModule key-set entry, plus a field typed to
 * ChequeSheetsViewModel.
 */
package co.calrato.feature.cheque.chequeBooks.chequeSheets;

public final class ChequeSheetsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChequeSheetsViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.cheque.chequeBooks.chequeSheets.ChequeSheetsViewModel";
}
