/*
 * Supplies PromissoryService to Dagger by calling the given PromissoryModule with a Retrofit taken
 * from its provider.
 */
package co.calrato.promissory.di;

import co.calrato.promissory.api.PromissoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class PromissoryModule_ProvidePromissoryServiceFactory implements Factory<PromissoryService> {
  private final PromissoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  private PromissoryModule_ProvidePromissoryServiceFactory(PromissoryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PromissoryService get() {
    // A Retrofit is read from the provider and the module method runs again on every call, so this
    // factory does no caching of its own.
    return providePromissoryService(module, retrofitProvider.get());
  }

  public static PromissoryModule_ProvidePromissoryServiceFactory create(PromissoryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PromissoryModule_ProvidePromissoryServiceFactory(module, retrofitProvider);
  }

  public static PromissoryService providePromissoryService(PromissoryModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing service
    // fails when it is injected instead of later when it is used.
    return Preconditions.checkNotNullFromProvides(instance.providePromissoryService(retrofit));
  }
}
