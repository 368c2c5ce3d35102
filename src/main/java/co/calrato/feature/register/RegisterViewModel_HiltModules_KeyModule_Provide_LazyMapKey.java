package co.calrato.feature.register;

/**
 * Keeps a reference to the view model type and its class name for the lazy class key.
 */
public final class RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RegisterViewModel keepFieldType;

  /**
   * Must match the binds key name for the same view model.
   */
  public static String lazyClassKeyName = "co.calrato.feature.register.RegisterViewModel";
}
