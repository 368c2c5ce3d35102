/*
 * Keeps EkycViewModel's class name as the string lazy key for the key-set entry.
 */
package co.calrato.feature.ekyc2;

public final class EkycViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.ekyc2.EkycViewModel";

  static EkycViewModel keepFieldType;
}
