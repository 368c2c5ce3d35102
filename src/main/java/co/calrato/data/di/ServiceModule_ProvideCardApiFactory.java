/*
 * Supplies CardApi to Dagger. create() stores the ServiceModule and a Retrofit provider, and get()
 * fetches Retrofit and calls the static provideCardApi, which asks the module to build the API.
 */
package co.calrato.data.di;

import co.calrato.data.api.CardApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideCardApiFactory implements Factory<CardApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ServiceModule_ProvideCardApiFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CardApi get() {
    // Each call repeats the lookup and construction, because nothing is cached.
    return provideCardApi(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideCardApiFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideCardApiFactory(module, retrofitProvider);
  }

  public static CardApi provideCardApi(ServiceModule instance, Retrofit retrofit) {
    // A null from ServiceModule.provideCardApi becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCardApi(retrofit));
  }
}
