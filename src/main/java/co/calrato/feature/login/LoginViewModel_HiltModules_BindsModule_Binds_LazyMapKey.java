package co.calrato.feature.login;

/**
 * Must be LoginViewModel's fully qualified name, so update it if the class is renamed or moved.
 */
public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified name of {@link LoginViewModel}, used as its lazy class key.
   */
  public static String lazyClassKeyName = "co.calrato.feature.login.LoginViewModel";

  /**
   * Holds a reference to the {@link LoginViewModel} type.
   */
  static LoginViewModel keepFieldType;
}
