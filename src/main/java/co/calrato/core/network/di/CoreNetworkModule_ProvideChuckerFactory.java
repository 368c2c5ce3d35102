/*
 * Dagger factory for the Interceptor produced by CoreNetworkModule.provideChucker. Each get
 * resolves the application Context from its provider and passes it to the module method, whose
 * result is null-checked before it is returned.
 */
package co.calrato.core.network.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;

public final class CoreNetworkModule_ProvideChuckerFactory implements Factory<Interceptor> {
  private final CoreNetworkModule module;

  /**
   * The Context is resolved only when get runs, not when the factory is created.
   */
  private final Provider<Context> appContextProvider;

  private CoreNetworkModule_ProvideChuckerFactory(CoreNetworkModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Interceptor get() {
    return provideChucker(module, appContextProvider.get());
  }

  public static CoreNetworkModule_ProvideChuckerFactory create(CoreNetworkModule module,
      Provider<Context> appContextProvider) {
    return new CoreNetworkModule_ProvideChuckerFactory(module, appContextProvider);
  }

  /**
   * Returns a plain Interceptor, the same type the logging binding yields, so only the binding
   * used tells the two apart.
   */
  public static Interceptor provideChucker(CoreNetworkModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideChucker(appContext));
  }
}
