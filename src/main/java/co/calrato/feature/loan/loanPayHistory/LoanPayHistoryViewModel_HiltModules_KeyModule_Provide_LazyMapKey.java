package co.calrato.feature.loan.loanPayHistory;

/**
 * This string must equal LoanPayHistoryViewModel's fully qualified name, so it has to change if
 * the class is renamed or moved.
 */
public final class LoanPayHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fully qualified name of {@link LoanPayHistoryViewModel}, used as its lazy class key.
   */
  public static String lazyClassKeyName = "co.calrato.feature.loan.loanPayHistory.LoanPayHistoryViewModel";

  /**
   * Holds a reference to the {@link LoanPayHistoryViewModel} type.
   */
  static LoanPayHistoryViewModel keepFieldType;
}
