/*
 * Gives the KeyModule key-set entry its string key, which must equal AddChequeSharedViewModel's
 * full class name.
 */
package co.calrato.feature.cheque.addCheque;

public final class AddChequeSharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.cheque.addCheque.AddChequeSharedViewModel";

  static AddChequeSharedViewModel keepFieldType = null;
}
