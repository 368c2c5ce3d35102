/*
 * Stores the view model's fully qualified class name as the string form of the lazy key for the
 * BindsModule entry.
 */
package co.calrato.feature.digitalsignature.newsignature;

public final class DrawSignViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.digitalsignature.newsignature.DrawSignViewModel";

  static DrawSignViewModel keepFieldType;
}
