/*
 * Pairs the lazy map key's class name with a field of that type so the class stays reachable.
 */
package co.calrato.feature.contact.addDestinationFromReceipt;

public final class AddDestinationFromReceiptVM_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddDestinationFromReceiptVM keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.contact.addDestinationFromReceipt.AddDestinationFromReceiptVM";
}
