package co.calrato.feature.statement;

/**
 * Keeps a reference to the view model type and its class name for the lazy class key.
 */
public final class StatementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StatementViewModel keepFieldType;

  /**
   * Must stay equal to StatementViewModel's fully qualified class name.
   */
  public static String lazyClassKeyName =
      "co.calrato.feature.statement.StatementViewModel";
}
