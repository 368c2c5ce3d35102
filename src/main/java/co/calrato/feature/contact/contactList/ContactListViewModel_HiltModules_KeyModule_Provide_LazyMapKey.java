/*
 * Holds the same fully qualified class name as the lazy map key for the key-set entry.
 */
package co.calrato.feature.contact.contactList;

public final class ContactListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ContactListViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.contact.contactList.ContactListViewModel";
}
