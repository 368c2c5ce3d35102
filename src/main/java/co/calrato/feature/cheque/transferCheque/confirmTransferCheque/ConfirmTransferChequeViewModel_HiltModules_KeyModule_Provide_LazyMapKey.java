/*
 * Stores the lazy key name for the KeyModule entry, with a typed field that keeps
 * ConfirmTransferChequeViewModel referenced.
 */
package co.calrato.feature.cheque.transferCheque.confirmTransferCheque;

public final class ConfirmTransferChequeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ConfirmTransferChequeViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.cheque.transferCheque.confirmTransferCheque.ConfirmTransferChequeViewModel";
}
