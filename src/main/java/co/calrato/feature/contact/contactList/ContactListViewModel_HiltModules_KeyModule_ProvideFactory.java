/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so the key-set entry can be supplied
 * like any other binding.
 */
package co.calrato.feature.contact.contactList;

import dagger.internal.Factory;

public final class ContactListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance. The JVM initializes the nested holder on first access, so no
   * locking is needed.
   */
  public static ContactListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module method, so this always returns true.
    return ContactListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ContactListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
