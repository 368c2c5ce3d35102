/*
 * Dagger factory for the logging Interceptor from CoreNetworkModule.provideLoggingInterceptor,
 * which takes no arguments. Each get calls the module method again and passes the result through a
 * null check.
 */
package co.calrato.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class CoreNetworkModule_ProvideLoggingInterceptorFactory implements Factory<Interceptor> {
  private final CoreNetworkModule module;

  private CoreNetworkModule_ProvideLoggingInterceptorFactory(CoreNetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideLoggingInterceptor(module);
  }

  public static CoreNetworkModule_ProvideLoggingInterceptorFactory create(CoreNetworkModule module) {
    return new CoreNetworkModule_ProvideLoggingInterceptorFactory(module);
  }

  /**
   * Has the same return type as the chucker binding, so callers tell the two apart only by which
   * factory or binding they use.
   */
  public static Interceptor provideLoggingInterceptor(CoreNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
  }
}
