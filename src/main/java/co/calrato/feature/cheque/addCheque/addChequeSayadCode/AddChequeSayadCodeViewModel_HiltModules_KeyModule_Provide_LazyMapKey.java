/*
 * Holds the class-name string used as the lazy key for the KeyModule entry, plus a field typed to
 * the view model.
 */
package co.calrato.feature.cheque.addCheque.addChequeSayadCode;

public final class AddChequeSayadCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddChequeSayadCodeViewModel keepFieldType;
  public static String lazyClassKeyName = "co.calrato.feature.cheque.addCheque.addChequeSayadCode.AddChequeSayadCodeViewModel";
}
