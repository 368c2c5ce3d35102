/*
 * Keeps the same GuaranteePromissorySharedVM class name string, used as the lazy key of its key
 * set entry.
 */
package co.calrato.feature.promissory.addGuarantee;

public final class GuaranteePromissorySharedVM_HiltModules_KeyModule_Provide_LazyMapKey {
  static GuaranteePromissorySharedVM keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.promissory.addGuarantee.GuaranteePromissorySharedVM";
}
