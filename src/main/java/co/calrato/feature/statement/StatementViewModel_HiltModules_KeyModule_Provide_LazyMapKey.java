package co.calrato.feature.statement;

/**
 * Keeps a reference to the view model type and its class name for the lazy class key.
 */
public final class StatementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StatementViewModel keepFieldType;

  /**
   * Must match the binds key name for the same view model.
   */
  public static String lazyClassKeyName =
      "co.calrato.feature.statement.StatementViewModel";
}
