/*
 * Gives the KeyModule key-set entry its string key, which must match AddChequeReceiversViewModel's
 * full class name, package included.
 */
package co.calrato.feature.cheque.addCheque.addChequeReacivers;

public final class AddChequeReceiversViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.cheque.addCheque.addChequeReacivers.AddChequeReceiversViewModel";

  static AddChequeReceiversViewModel keepFieldType = null;
}
