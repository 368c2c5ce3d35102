/*
 * Holds the fully qualified class name that serves as the lazy map key for the KeyModule entry.
 */
package co.calrato.feature.statement.filterStatement;

public final class FilterStatementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FilterStatementViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.statement.filterStatement.FilterStatementViewModel";
}
