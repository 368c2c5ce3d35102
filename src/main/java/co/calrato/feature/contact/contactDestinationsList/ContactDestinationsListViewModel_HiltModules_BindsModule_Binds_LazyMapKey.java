/*
 * Pairs the lazy map key's class name string with a field of the view model type so that class
 * stays reachable.
 */
package co.calrato.feature.contact.contactDestinationsList;

public final class ContactDestinationsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ContactDestinationsListViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.contact.contactDestinationsList.ContactDestinationsListViewModel";
}
