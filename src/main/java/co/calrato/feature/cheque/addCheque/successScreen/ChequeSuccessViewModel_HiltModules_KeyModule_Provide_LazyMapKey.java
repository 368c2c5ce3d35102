/*
 * Holds the class-name string keying the KeyModule entry, with a field typed to
 * ChequeSuccessViewModel.
 */
package co.calrato.feature.cheque.addCheque.successScreen;

public final class ChequeSuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChequeSuccessViewModel keepFieldType;
  public static String lazyClassKeyName = "co.calrato.feature.cheque.addCheque.successScreen.ChequeSuccessViewModel";
}
