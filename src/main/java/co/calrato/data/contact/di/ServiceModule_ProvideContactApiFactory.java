/*
 * Supplies ContactApi objects to Dagger. create() stores a ServiceModule and a Retrofit provider.
 * get() then resolves Retrofit and passes it to the static provideContactApi, which calls the
 * module's method of the same name.
 */
package co.calrato.data.contact.di;

import co.calrato.data.contact.api.ContactApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * The factory for creating DI object for ContactApi
 */
public final class ServiceModule_ProvideContactApiFactory implements Factory<ContactApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ServiceModule_ProvideContactApiFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContactApi get() {
    // Nothing is cached, so every call asks the provider and the module again.
    return provideContactApi(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideContactApiFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideContactApiFactory(module, retrofitProvider);
  }

  public static ContactApi provideContactApi(ServiceModule instance, Retrofit retrofit) {
    // A null from the module raises NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideContactApi(retrofit));
  }
}
