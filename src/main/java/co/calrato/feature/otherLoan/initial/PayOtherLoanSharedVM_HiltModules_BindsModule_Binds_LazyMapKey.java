/*
 * Holds the PayOtherLoanSharedVM class name string, used as the BindsModule lazy map key.
 */
package co.calrato.feature.otherLoan.initial;

public final class PayOtherLoanSharedVM_HiltModules_BindsModule_Binds_LazyMapKey {
  static PayOtherLoanSharedVM keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.otherLoan.initial.PayOtherLoanSharedVM";
}
