/*
 * Holds the class name string used as the lazy map key for the KeyModule binding.
 */
package co.calrato.moneytransfer.success;

public final class SuccessScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.moneytransfer.success.SuccessScreenViewModel";

  @SuppressWarnings("unused")
  static SuccessScreenViewModel keepFieldType;
}
