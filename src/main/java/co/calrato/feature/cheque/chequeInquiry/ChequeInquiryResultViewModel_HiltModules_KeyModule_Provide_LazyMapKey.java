/*
 * Holds the class name string that keys the KeyModule entry for ChequeInquiryResultViewModel, with
 * a field typed to that class.
 */
package co.calrato.feature.cheque.chequeInquiry;

public final class ChequeInquiryResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChequeInquiryResultViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.cheque.chequeInquiry.ChequeInquiryResultViewModel";
}
