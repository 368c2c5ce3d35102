/*
 * Holds the view model's qualified class name, used as the KeyModule map key, with a null field
 * typed to that class.
 */
package co.calrato.feature.cheque.transferCheque.successTransfer;

public final class SuccessTransferChequeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.cheque.transferCheque.successTransfer.SuccessTransferChequeViewModel";

  static SuccessTransferChequeViewModel keepFieldType = null;
}
