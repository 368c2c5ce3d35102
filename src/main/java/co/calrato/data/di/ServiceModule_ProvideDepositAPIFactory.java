/*
 * Supplies DepositApi to Dagger by passing a Retrofit, taken from its provider when get() runs, to
 * ServiceModule.provideDepositAPI. It goes through the static method of the same name, which
 * direct callers may also use.
 */
package co.calrato.data.di;

import co.calrato.data.api.DepositApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideDepositAPIFactory implements Factory<DepositApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ServiceModule_ProvideDepositAPIFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DepositApi get() {
    // The provider lookup happens per call, so Retrofit is not resolved until a DepositApi is
    // requested.
    return provideDepositAPI(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideDepositAPIFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideDepositAPIFactory(module, retrofitProvider);
  }

  public static DepositApi provideDepositAPI(ServiceModule instance, Retrofit retrofit) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDepositAPI(retrofit));
  }
}
