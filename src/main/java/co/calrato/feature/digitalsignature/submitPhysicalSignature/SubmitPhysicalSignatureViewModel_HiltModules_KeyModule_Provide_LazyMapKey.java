/*
 * Stores the view model's fully qualified class name, which serves as the lazy key string for the
 * KeyModule key-set entry.
 */
package co.calrato.feature.digitalsignature.submitPhysicalSignature;

public final class SubmitPhysicalSignatureViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.digitalsignature.submitPhysicalSignature.SubmitPhysicalSignatureViewModel";

  static SubmitPhysicalSignatureViewModel keepFieldType;
}
