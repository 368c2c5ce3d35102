/*
 * Holds the ProfileViewModel class name string that keys its bound map entry.
 */
package co.calrato.feature.profile;

public final class ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.profile.ProfileViewModel";
}
