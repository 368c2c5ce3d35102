/*
 * Creates DigitalSignKeystoreHelper for Dagger from a Context provider. get() resolves the Context
 * and passes it to newInstance, which calls the constructor and also serves callers that already
 * hold a Context.
 */
package co.calrato.data.digitalsignature;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DigitalSignKeystoreHelper_Factory implements Factory<DigitalSignKeystoreHelper> {
  private final Provider<Context> appContextProvider;

  private DigitalSignKeystoreHelper_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DigitalSignKeystoreHelper get() {
    // A new helper is built on each call.
    return newInstance(appContextProvider.get());
  }

  public static DigitalSignKeystoreHelper_Factory create(Provider<Context> appContextProvider) {
    return new DigitalSignKeystoreHelper_Factory(appContextProvider);
  }

  public static DigitalSignKeystoreHelper newInstance(Context appContext) {
    return new DigitalSignKeystoreHelper(appContext);
  }
}
