/*
 * Holds the fully qualified class name that serves as the lazy map key of the KeyModule entry.
 */
package co.calrato.moneytransfer;

public final class MoneyTransferViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.moneytransfer.MoneyTransferViewModel";

  static MoneyTransferViewModel keepFieldType;
}
