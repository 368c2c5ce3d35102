/*
 * Dagger factory that exposes CoreNetworkModule's provideAuthRetrofit binding. get fetches an
 * OkHttpClient and a Json instance from their providers and hands both to the module method. The
 * result passes through checkNotNullFromProvides, so a null return from the module fails at once
 * instead of entering the graph.
 */
package co.calrato.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class CoreNetworkModule_ProvideAuthRetrofitFactory implements Factory<Retrofit> {
  private final CoreNetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Json> jsonProvider;

  private CoreNetworkModule_ProvideAuthRetrofitFactory(CoreNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideAuthRetrofit(module, okHttpClientProvider.get(), jsonProvider.get());
  }

  public static CoreNetworkModule_ProvideAuthRetrofitFactory create(CoreNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider) {
    return new CoreNetworkModule_ProvideAuthRetrofitFactory(module, okHttpClientProvider, jsonProvider);
  }

  /**
   * Static so that callers with already resolved arguments can invoke the binding without building
   * a factory.
   */
  public static Retrofit provideAuthRetrofit(CoreNetworkModule instance,
      OkHttpClient okHttpClient, Json json) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRetrofit(okHttpClient, json));
  }
}
