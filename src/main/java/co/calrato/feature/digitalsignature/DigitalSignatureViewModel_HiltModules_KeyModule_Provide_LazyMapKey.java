/*
 * Holds the class name used as DigitalSignatureViewModel's lazy map key for KeyModule's provide
 * entry.
 */
package co.calrato.feature.digitalsignature;

public final class DigitalSignatureViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.digitalsignature.DigitalSignatureViewModel";

  static DigitalSignatureViewModel keepFieldType;
}
