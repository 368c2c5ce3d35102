/*
 * Stores the view model's fully qualified class name as the lazy key string for the KeyModule
 * entry.
 */
package co.calrato.feature.digitalsignature.signdetail;

public final class SignDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.digitalsignature.signdetail.SignDetailViewModel";

  static SignDetailViewModel keepFieldType;
}
