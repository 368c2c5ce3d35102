/*
 * Holds the class name string and a ChequeInquiryViewModel-typed field for the BindsModule key.
 */
package co.calrato.feature.cheque.chequeInquiry;

public final class ChequeInquiryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChequeInquiryViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.cheque.chequeInquiry.ChequeInquiryViewModel";
}
