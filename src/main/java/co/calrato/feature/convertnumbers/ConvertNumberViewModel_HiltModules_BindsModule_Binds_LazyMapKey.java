/*
 * Holds the view model's fully qualified class name as the lazy map key for the binds entry;
 * keepFieldType references the type.
 */
package co.calrato.feature.convertnumbers;

public final class ConvertNumberViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ConvertNumberViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.convertnumbers.ConvertNumberViewModel";
}
