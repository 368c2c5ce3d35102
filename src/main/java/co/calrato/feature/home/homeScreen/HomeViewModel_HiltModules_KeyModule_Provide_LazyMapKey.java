/*
 * Holds HomeViewModel's fully qualified class name as a key string, plus a static field of that
 * type.
 */
package co.calrato.feature.home.homeScreen;

public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.home.homeScreen.HomeViewModel";

  static HomeViewModel keepFieldType;
}
