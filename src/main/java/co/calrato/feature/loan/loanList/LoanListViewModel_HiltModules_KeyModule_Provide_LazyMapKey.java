package co.calrato.feature.loan.loanList;

public final class LoanListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The string below must equal the view model's fully qualified name, or keyed lookups miss.
   */
  static LoanListViewModel keepFieldType;

  /**
   * The fully qualified class name that can be used as a key for a multibinding map.
   */
  public static String lazyClassKeyName = "co.calrato.feature.loan.loanList.LoanListViewModel";
}
