/*
 * Creates GuaranteeRepositoryImpl for injection. create stores the GuaranteeApi provider, and each
 * get() resolves that provider and passes the API to newInstance, which calls the constructor. No
 * instance is kept, so every get() builds a new repository around whatever API the provider
 * returns.
 */
package co.calrato.data.gurantee.repository;

import co.calrato.data.gurantee.api.GuaranteeApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GuaranteeRepositoryImpl_Factory implements Factory<GuaranteeRepositoryImpl> {
  private final Provider<GuaranteeApi> guaranteeApiProvider;

  private GuaranteeRepositoryImpl_Factory(Provider<GuaranteeApi> guaranteeApiProvider) {
    this.guaranteeApiProvider = guaranteeApiProvider;
  }

  @Override
  public GuaranteeRepositoryImpl get() {
    return newInstance(guaranteeApiProvider.get());
  }

  public static GuaranteeRepositoryImpl_Factory create(
      Provider<GuaranteeApi> guaranteeApiProvider) {
    return new GuaranteeRepositoryImpl_Factory(guaranteeApiProvider);
  }

  public static GuaranteeRepositoryImpl newInstance(GuaranteeApi guaranteeApi) {
    return new GuaranteeRepositoryImpl(guaranteeApi);
  }
}
