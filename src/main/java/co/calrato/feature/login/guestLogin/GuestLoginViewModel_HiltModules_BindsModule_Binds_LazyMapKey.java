/*
 * Holds the view model's class name as a string, used as the BindsModule lazy map key.
 */
package co.calrato.feature.login.guestLogin;

public final class GuestLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GuestLoginViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.login.guestLogin.GuestLoginViewModel";
}
