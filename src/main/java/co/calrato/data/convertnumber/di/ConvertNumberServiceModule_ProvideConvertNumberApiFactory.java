/*
 * Supplies ConvertNumberApi objects to Dagger by passing a Retrofit, drawn from a provider on each
 * get(), into ConvertNumberServiceModule.provideConvertNumberApi. create() fixes the module and
 * provider. The static provideConvertNumberApi lets the same construction run with a Retrofit
 * already in hand.
 */
package co.calrato.data.convertnumber.di;

import co.calrato.data.convertnumber.api.ConvertNumberApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ConvertNumberServiceModule_ProvideConvertNumberApiFactory implements Factory<ConvertNumberApi> {
  private final ConvertNumberServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ConvertNumberServiceModule_ProvideConvertNumberApiFactory(
      ConvertNumberServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConvertNumberApi get() {
    // Retrofit is resolved at call time rather than in the constructor, and no result is cached
    // between calls.
    return provideConvertNumberApi(module, retrofitProvider.get());
  }

  public static ConvertNumberServiceModule_ProvideConvertNumberApiFactory create(
      ConvertNumberServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ConvertNumberServiceModule_ProvideConvertNumberApiFactory(module, retrofitProvider);
  }

  public static ConvertNumberApi provideConvertNumberApi(ConvertNumberServiceModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideConvertNumberApi(retrofit));
  }
}
