/*
 * Holds the class-name string keying the BindsModule entry, with a field typed to
 * ConfirmChequeViewModel.
 */
package co.calrato.feature.cheque.addCheque.confirmCheque;

public final class ConfirmChequeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ConfirmChequeViewModel keepFieldType;
  public static String lazyClassKeyName = "co.calrato.feature.cheque.addCheque.confirmCheque.ConfirmChequeViewModel";
}
