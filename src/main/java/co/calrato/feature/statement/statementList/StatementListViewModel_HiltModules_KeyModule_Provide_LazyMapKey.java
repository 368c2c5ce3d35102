/*
 * Holds the fully qualified class name that serves as the lazy map key for the KeyModule entry.
 */
package co.calrato.feature.statement.statementList;

public final class StatementListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StatementListViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.statement.statementList.StatementListViewModel";
}
