/*
 * Supplies DigitalSignLocalAuthentication instances for Dagger from two providers, one for an
 * application Context and one for a DigitalSignKeystoreHelper. create stores both providers
 * without asking them for anything; get resolves each one and hands the values to newInstance,
 * which calls the constructor directly.
 */
package co.calrato.feature.digitalsignature;

import android.content.Context;

import co.calrato.data.digitalsignature.DigitalSignKeystoreHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DigitalSignLocalAuthentication_Factory implements Factory<DigitalSignLocalAuthentication> {
  private final Provider<Context> appContextProvider;

  private final Provider<DigitalSignKeystoreHelper> digitalSignKeystoreHelperProvider;

  private DigitalSignLocalAuthentication_Factory(Provider<Context> appContextProvider,
      Provider<DigitalSignKeystoreHelper> digitalSignKeystoreHelperProvider) {
    this.appContextProvider = appContextProvider;
    this.digitalSignKeystoreHelperProvider = digitalSignKeystoreHelperProvider;
  }

  @Override
  public DigitalSignLocalAuthentication get() {
    // The Context is fetched before the keystore helper, matching the constructor's parameter
    // order, and a new object is built on each call.
    return newInstance(appContextProvider.get(), digitalSignKeystoreHelperProvider.get());
  }

  public static DigitalSignLocalAuthentication_Factory create(
      Provider<Context> appContextProvider,
      Provider<DigitalSignKeystoreHelper> digitalSignKeystoreHelperProvider) {
    return new DigitalSignLocalAuthentication_Factory(appContextProvider, digitalSignKeystoreHelperProvider);
  }

  public static DigitalSignLocalAuthentication newInstance(Context appContext,
      DigitalSignKeystoreHelper digitalSignKeystoreHelper) {
    return new DigitalSignLocalAuthentication(appContext, digitalSignKeystoreHelper);
  }
}
