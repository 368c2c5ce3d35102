/*
 * Dagger factory for the key-set entry. get and provide delegate to KeyModule.provide, and create
 * hands out one shared instance.
 */
package co.calrato.feature.contact.contactDestinationsList;

import dagger.internal.Factory;

public final class ContactDestinationsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContactDestinationsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContactDestinationsListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder on first access, so the single INSTANCE is created only when
   * create is first called.
   */
  private static final class InstanceHolder {
    static final ContactDestinationsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactDestinationsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
