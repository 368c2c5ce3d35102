package co.calrato.feature.register;

/**
 * Keeps a reference to the view model type and its class name for the lazy class key.
 */
public final class RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RegisterViewModel keepFieldType;

  /**
   * Must stay equal to RegisterViewModel's fully qualified class name.
   */
  public static String lazyClassKeyName = "co.calrato.feature.register.RegisterViewModel";
}
