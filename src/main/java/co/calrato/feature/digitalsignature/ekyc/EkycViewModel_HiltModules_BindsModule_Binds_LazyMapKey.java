/*
 * Holds EkycViewModel's qualified name as a string map key, stale if renamed.
 */
package co.calrato.feature.digitalsignature.ekyc;

public final class EkycViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.digitalsignature.ekyc.EkycViewModel";

  static EkycViewModel keepFieldType;
}
