/*
 * Supplies CertificateApi to Dagger under the provideLoanApi name. create() stores a ServiceModule
 * and a Retrofit provider, and get() resolves Retrofit and passes it to the static provideLoanApi,
 * which calls ServiceModule.provideLoanApi.
 */
package co.calrato.data.digitalsignature.di;

import co.calrato.data.digitalsignature.api.CertificateApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideLoanApiFactory implements Factory<CertificateApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ServiceModule_ProvideLoanApiFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CertificateApi get() {
    // Retrofit is fetched per call, and nothing is cached.
    return provideLoanApi(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideLoanApiFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideLoanApiFactory(module, retrofitProvider);
  }

  public static CertificateApi provideLoanApi(ServiceModule instance, Retrofit retrofit) {
    // A null CertificateApi from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLoanApi(retrofit));
  }
}
