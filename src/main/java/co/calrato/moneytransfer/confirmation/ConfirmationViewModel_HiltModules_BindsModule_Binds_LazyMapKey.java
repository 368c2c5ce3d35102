/*
 * Holds the fully qualified class name that serves as the lazy map key of ConfirmationViewModel's
 * BindsModule binding.
 */
package co.calrato.moneytransfer.confirmation;

public final class ConfirmationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.moneytransfer.confirmation.ConfirmationViewModel";

  static ConfirmationViewModel keepFieldType;
}
