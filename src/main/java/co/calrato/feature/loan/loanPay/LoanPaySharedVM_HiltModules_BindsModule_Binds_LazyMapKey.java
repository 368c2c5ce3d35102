/*
 * Holds the class name that keys the BindsModule map entry. The typed field keeps the class
 * referenced.
 */
package co.calrato.feature.loan.loanPay;

public final class LoanPaySharedVM_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoanPaySharedVM keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.loan.loanPay.LoanPaySharedVM";
}
