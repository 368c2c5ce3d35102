/*
 * Supplies BiometricHelper instances for Dagger: create wraps a Context provider, and each get
 * pulls a Context from it and hands it to newInstance, which calls the BiometricHelper constructor
 * directly.
 */
package co.calrato.feature.digitalsignature;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BiometricHelper_Factory implements Factory<BiometricHelper> {
  private final Provider<Context> appContextProvider;

  /**
   * Private, so instances come only through create.
   */
  private BiometricHelper_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public BiometricHelper get() {
    return newInstance(appContextProvider.get());
  }

  public static BiometricHelper_Factory create(Provider<Context> appContextProvider) {
    return new BiometricHelper_Factory(appContextProvider);
  }

  public static BiometricHelper newInstance(Context appContext) {
    return new BiometricHelper(appContext);
  }
}
