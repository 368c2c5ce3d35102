/*
 * Holds the fully qualified ChangeUsernameViewModel class name used as the BindsModule lazy class
 * key.
 */
package co.calrato.changeusername;

public final class ChangeUsernameViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChangeUsernameViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.changeusername.ChangeUsernameViewModel";
}
