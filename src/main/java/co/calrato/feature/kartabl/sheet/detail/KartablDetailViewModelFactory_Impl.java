/*
 * Implements KartablDetailViewModelFactory by forwarding create(kartablId) to
 * KartablDetailViewModel_Factory.get, which supplies the use cases while the caller supplies only
 * the id. Both static methods wrap one new instance in an InstanceFactory, typed either as a
 * javax.inject Provider or as Dagger's internal Provider.
 */
package co.calrato.feature.kartabl.sheet.detail;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class KartablDetailViewModelFactory_Impl implements KartablDetailViewModelFactory {
  private final KartablDetailViewModel_Factory delegateFactory;

  KartablDetailViewModelFactory_Impl(KartablDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public KartablDetailViewModel create(String kartablId) {
    return delegateFactory.get(kartablId);
  }

  public static Provider<KartablDetailViewModelFactory> create(
      KartablDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new KartablDetailViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<KartablDetailViewModelFactory> createFactoryProvider(
      KartablDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new KartablDetailViewModelFactory_Impl(delegateFactory));
  }
}
