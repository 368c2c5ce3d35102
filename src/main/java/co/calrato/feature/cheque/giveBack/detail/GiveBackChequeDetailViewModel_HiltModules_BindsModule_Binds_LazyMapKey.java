/*
 * Stores the fully qualified name of GiveBackChequeDetailViewModel as a string, so the lazy map
 * key needs no loaded Class.
 */
package co.calrato.feature.cheque.giveBack.detail;

public final class GiveBackChequeDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.cheque.giveBack.detail.GiveBackChequeDetailViewModel";

  static GiveBackChequeDetailViewModel keepFieldType;
}
