/*
 * Builds KartablRepositoryImpl objects for injection. Each get() resolves the KartablApi provider
 * stored by create and passes the result to newInstance, which calls the constructor. Nothing is
 * cached here, so repeated get() calls return separate repositories.
 */
package co.calrato.data.kartabl.repository;

import co.calrato.data.kartabl.api.KartablApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class KartablRepositoryImpl_Factory implements Factory<KartablRepositoryImpl> {
  private final Provider<KartablApi> apiProvider;

  private KartablRepositoryImpl_Factory(Provider<KartablApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public KartablRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static KartablRepositoryImpl_Factory create(Provider<KartablApi> apiProvider) {
    return new KartablRepositoryImpl_Factory(apiProvider);
  }

  public static KartablRepositoryImpl newInstance(KartablApi api) {
    return new KartablRepositoryImpl(api);
  }
}
