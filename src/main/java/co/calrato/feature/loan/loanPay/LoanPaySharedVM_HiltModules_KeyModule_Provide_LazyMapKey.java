/*
 * Holds the class name that keys the KeyModule key-set entry. The typed field keeps the class
 * referenced.
 */
package co.calrato.feature.loan.loanPay;

public final class LoanPaySharedVM_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoanPaySharedVM keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.loan.loanPay.LoanPaySharedVM";
}
