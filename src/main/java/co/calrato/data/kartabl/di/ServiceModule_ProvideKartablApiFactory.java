/*
 * Exposes the module's provideKartablApi method as a Factory for KartablApi. create captures the
 * module and a Retrofit provider. Each get() resolves Retrofit and calls the static
 * provideKartablApi with both.
 */
package co.calrato.data.kartabl.di;

import co.calrato.data.kartabl.api.KartablApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideKartablApiFactory implements Factory<KartablApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ServiceModule_ProvideKartablApiFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public KartablApi get() {
    return provideKartablApi(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideKartablApiFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideKartablApiFactory(module, retrofitProvider);
  }

  public static KartablApi provideKartablApi(ServiceModule instance, Retrofit retrofit) {
    // Because the result is wrapped in this check, a null KartablApi stops here with a
    // NullPointerException instead of reaching code that injects it.
    return Preconditions.checkNotNullFromProvides(instance.provideKartablApi(retrofit));
  }
}
