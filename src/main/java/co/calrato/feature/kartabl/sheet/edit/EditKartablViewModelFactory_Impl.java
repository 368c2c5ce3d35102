/*
 * Adapts EditKartablViewModel_Factory to the EditKartablViewModelFactory interface, so a caller
 * can build an EditKartablViewModel from one string. Both static methods wrap one new adapter in
 * an InstanceFactory, so every lookup through the returned provider yields that same adapter.
 */
package co.calrato.feature.kartabl.sheet.edit;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EditKartablViewModelFactory_Impl implements EditKartablViewModelFactory {
  private final EditKartablViewModel_Factory delegateFactory;

  EditKartablViewModelFactory_Impl(EditKartablViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditKartablViewModel create(String param) {
    // The string passes through unchanged; the delegate pairs it with a use case from its own
    // provider.
    return delegateFactory.get(param);
  }

  public static Provider<EditKartablViewModelFactory> create(
      EditKartablViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EditKartablViewModelFactory_Impl(delegateFactory));
  }

  /**
   * Same as create(EditKartablViewModelFactory_Impl's delegate) but typed as Dagger's internal
   * Provider.
   */
  public static dagger.internal.Provider<EditKartablViewModelFactory> createFactoryProvider(
      EditKartablViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EditKartablViewModelFactory_Impl(delegateFactory));
  }
}
