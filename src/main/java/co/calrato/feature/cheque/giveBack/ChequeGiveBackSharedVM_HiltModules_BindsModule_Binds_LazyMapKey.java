/*
 * Names ChequeGiveBackSharedVM by its fully qualified class name, so its lazy map key needs no
 * loaded Class.
 */
package co.calrato.feature.cheque.giveBack;

public final class ChequeGiveBackSharedVM_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.cheque.giveBack.ChequeGiveBackSharedVM";

  static ChequeGiveBackSharedVM keepFieldType;
}
