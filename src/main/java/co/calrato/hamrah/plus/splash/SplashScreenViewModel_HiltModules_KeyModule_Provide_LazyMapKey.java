/*
 * Names the view model class as a string key for the KeyModule entry.
 */
package co.calrato.hamrah.plus.splash;

public final class SplashScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SplashScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.hamrah.plus.splash.SplashScreenViewModel";
}
