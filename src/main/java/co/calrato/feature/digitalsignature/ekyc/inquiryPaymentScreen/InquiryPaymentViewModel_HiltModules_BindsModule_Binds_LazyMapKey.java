/*
 * Holds InquiryPaymentViewModel's qualified name as a string map key; moving or renaming the class
 * leaves it stale.
 */
package co.calrato.feature.digitalsignature.ekyc.inquiryPaymentScreen;

public final class InquiryPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.digitalsignature.ekyc.inquiryPaymentScreen.InquiryPaymentViewModel";

  static InquiryPaymentViewModel keepFieldType;
}
