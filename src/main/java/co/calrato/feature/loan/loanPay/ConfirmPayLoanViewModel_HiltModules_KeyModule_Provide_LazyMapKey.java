/*
 * Holds the class name that keys the KeyModule key-set entry. The typed field keeps that
 * view-model class referenced.
 */
package co.calrato.feature.loan.loanPay;

public final class ConfirmPayLoanViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ConfirmPayLoanViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.loan.loanPay.ConfirmPayLoanViewModel";
}
