/*
 * Gives the KeyModule key-set entry its string key, which must match AddChequeDetailViewModel's
 * full class name exactly.
 */
package co.calrato.feature.cheque.addCheque.addChequeDetail;

public final class AddChequeDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.cheque.addCheque.addChequeDetail.AddChequeDetailViewModel";

  static AddChequeDetailViewModel keepFieldType = null;
}
