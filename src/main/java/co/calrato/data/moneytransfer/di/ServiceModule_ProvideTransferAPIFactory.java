/*
 * Wraps the module's provideTransferAPI method as a Factory for TransferMoneyApi. create keeps the
 * module and a Retrofit provider. Each get() resolves Retrofit and calls the static
 * provideTransferAPI with both.
 */
package co.calrato.data.moneytransfer.di;

import co.calrato.data.moneytransfer.api.TransferMoneyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideTransferAPIFactory implements Factory<TransferMoneyApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ServiceModule_ProvideTransferAPIFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TransferMoneyApi get() {
    return provideTransferAPI(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideTransferAPIFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideTransferAPIFactory(module, retrofitProvider);
  }

  public static TransferMoneyApi provideTransferAPI(ServiceModule instance, Retrofit retrofit) {
    // The not-null check makes a null TransferMoneyApi from the module fail at once with a
    // NullPointerException, rather than being injected into dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferAPI(retrofit));
  }
}
