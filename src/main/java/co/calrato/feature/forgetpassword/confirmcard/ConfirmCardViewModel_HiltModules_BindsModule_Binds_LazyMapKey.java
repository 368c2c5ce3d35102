/*
 * Holds ConfirmCardViewModel's fully qualified name, which serves as the string form of the
 * BindsModule lazy map key.
 */
package co.calrato.feature.forgetpassword.confirmcard;

public final class ConfirmCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ConfirmCardViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.forgetpassword.confirmcard.ConfirmCardViewModel";
}
