/*
 * Pairs the lazy class key name with a field whose type keeps the view model class referenced.
 */
package co.calrato.feature.cheque.transferCheque;

public final class TransferChequeSharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TransferChequeSharedViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.cheque.transferCheque.TransferChequeSharedViewModel";
}
