/*
 * Holds the fully qualified ChangePasswordViewModel class name used as the KeyModule lazy class
 * key.
 */
package co.calrato.changepassword;

public final class ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChangePasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.changepassword.ChangePasswordViewModel";
}
