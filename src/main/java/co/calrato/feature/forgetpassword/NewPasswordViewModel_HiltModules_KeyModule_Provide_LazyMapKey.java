/*
 * Stores NewPasswordViewModel's fully qualified name as the KeyModule map key in string form.
 */
package co.calrato.feature.forgetpassword;

public final class NewPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NewPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.forgetpassword.NewPasswordViewModel";
}
