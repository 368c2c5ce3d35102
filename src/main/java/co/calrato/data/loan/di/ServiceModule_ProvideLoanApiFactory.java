/*
 * Adapts the module's provideLoanApi method to a Factory for LoanApi. get() resolves Retrofit from
 * the stored provider and delegates to the static provideLoanApi, which invokes the module method.
 */
package co.calrato.data.loan.di;

import co.calrato.data.loan.api.LoanApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideLoanApiFactory implements Factory<LoanApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ServiceModule_ProvideLoanApiFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoanApi get() {
    return provideLoanApi(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideLoanApiFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideLoanApiFactory(module, retrofitProvider);
  }

  public static LoanApi provideLoanApi(ServiceModule instance, Retrofit retrofit) {
    // If the module method returns null, this check throws a NullPointerException, so a null
    // LoanApi is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideLoanApi(retrofit));
  }
}
