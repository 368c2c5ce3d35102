/*
 * Holds the class name that serves as the lazy map key for the KeyModule entry.
 */
package co.calrato.hamrah.plus;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.hamrah.plus.MainViewModel";
}
