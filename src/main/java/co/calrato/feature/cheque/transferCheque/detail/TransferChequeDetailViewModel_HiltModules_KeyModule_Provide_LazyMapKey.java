/*
 * Stores the lazy key name for the KeyModule entry, with a typed field that keeps
 * TransferChequeDetailViewModel referenced.
 */
package co.calrato.feature.cheque.transferCheque.detail;

public final class TransferChequeDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TransferChequeDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.cheque.transferCheque.detail.TransferChequeDetailViewModel";
}
