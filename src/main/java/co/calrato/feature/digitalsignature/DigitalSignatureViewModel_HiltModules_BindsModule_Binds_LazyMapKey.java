/*
 * Holds the class name used as DigitalSignatureViewModel's lazy map key for BindsModule's binds
 * entry.
 */
package co.calrato.feature.digitalsignature;

public final class DigitalSignatureViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.digitalsignature.DigitalSignatureViewModel";

  static DigitalSignatureViewModel keepFieldType;
}
