/*
 * Holds the fully qualified name of ConfirmGiveBackChequeViewModel as a string, so the lazy map
 * key needs no loaded Class.
 */
package co.calrato.feature.cheque.giveBack.confirm;

public final class ConfirmGiveBackChequeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.cheque.giveBack.confirm.ConfirmGiveBackChequeViewModel";

  static ConfirmGiveBackChequeViewModel keepFieldType;
}
