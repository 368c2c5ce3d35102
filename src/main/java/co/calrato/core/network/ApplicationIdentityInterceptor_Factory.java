/*
 * Dagger factory that builds a new ApplicationIdentityInterceptor on every get call, taking the
 * Context from its provider at that moment. create wires the provider in, and newInstance builds
 * an interceptor straight from a Context without a factory.
 */
package co.calrato.core.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationIdentityInterceptor_Factory implements Factory<ApplicationIdentityInterceptor> {
  private final Provider<Context> contextProvider;

  private ApplicationIdentityInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationIdentityInterceptor get() {
    return newInstance(contextProvider.get());
  }

  public static ApplicationIdentityInterceptor_Factory create(Provider<Context> contextProvider) {
    return new ApplicationIdentityInterceptor_Factory(contextProvider);
  }

  public static ApplicationIdentityInterceptor newInstance(Context context) {
    return new ApplicationIdentityInterceptor(context);
  }
}
