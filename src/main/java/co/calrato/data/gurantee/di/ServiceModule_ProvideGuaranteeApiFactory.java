/*
 * Turns the module's provideGuaranteeApi method into a Factory for GuaranteeApi. get() resolves
 * the Retrofit instance and passes it, with the stored module, to the static helper below.
 */
package co.calrato.data.gurantee.di;

import co.calrato.data.gurantee.api.GuaranteeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideGuaranteeApiFactory implements Factory<GuaranteeApi> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ServiceModule_ProvideGuaranteeApiFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GuaranteeApi get() {
    return provideGuaranteeApi(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideGuaranteeApiFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideGuaranteeApiFactory(module, retrofitProvider);
  }

  public static GuaranteeApi provideGuaranteeApi(ServiceModule instance, Retrofit retrofit) {
    // A null from the module method is rejected here with a NullPointerException. A module that
    // returns null therefore fails at the first lookup instead of handing null to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideGuaranteeApi(retrofit));
  }
}
