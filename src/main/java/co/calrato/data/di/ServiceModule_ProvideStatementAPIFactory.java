/*
 * Supplies StatementApi to Dagger. The ServiceModule and Retrofit provider are fixed by create(),
 * and each get() resolves Retrofit and hands it to the static provideStatementAPI, which delegates
 * to the module's method of the same name.
 */
package co.calrato.data.di;

import co.calrato.data.api.StatementApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideStatementAPIFactory implements Factory<StatementApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ServiceModule_ProvideStatementAPIFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StatementApi get() {
    // No instance is retained, so every call repeats the provider lookup and the module call.
    return provideStatementAPI(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideStatementAPIFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideStatementAPIFactory(module, retrofitProvider);
  }

  public static StatementApi provideStatementAPI(ServiceModule instance, Retrofit retrofit) {
    // A null from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStatementAPI(retrofit));
  }
}
