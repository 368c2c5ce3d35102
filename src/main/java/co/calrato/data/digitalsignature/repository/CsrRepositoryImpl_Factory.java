/*
 * Supplies CsrRepositoryImpl instances through Dagger's Factory contract. create captures four
 * providers once. Each get() then resolves all four and passes the values to newInstance, the only
 * place the constructor is called. Nothing is cached here, so every get() yields a fresh
 * repository.
 */
package co.calrato.data.digitalsignature.repository;

import android.content.Context;

import co.calrato.core.security.CryptoManager;
import co.calrato.data.digitalsignature.DigitalSignKeystoreHelper;
import co.calrato.data.digitalsignature.api.CertificateApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CsrRepositoryImpl_Factory implements Factory<CsrRepositoryImpl> {
  private final Provider<CertificateApi> certificateApiProvider;

  private final Provider<CryptoManager> cryptoManagerProvider;

  private final Provider<DigitalSignKeystoreHelper> keystoreHelperProvider;

  /**
   * This provider comes last to match the constructor, which takes the Context as its fourth
   * parameter, after the keystore helper.
   */
  private final Provider<Context> appContextProvider;

  private CsrRepositoryImpl_Factory(Provider<CertificateApi> certificateApiProvider,
      Provider<CryptoManager> cryptoManagerProvider,
      Provider<DigitalSignKeystoreHelper> keystoreHelperProvider,
      Provider<Context> appContextProvider) {
    this.certificateApiProvider = certificateApiProvider;
    this.cryptoManagerProvider = cryptoManagerProvider;
    this.keystoreHelperProvider = keystoreHelperProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public CsrRepositoryImpl get() {
    // Dependencies are resolved in constructor order. If any provider throws, no repository is
    // built and the exception reaches the caller of get().
    return newInstance(certificateApiProvider.get(), cryptoManagerProvider.get(), keystoreHelperProvider.get(), appContextProvider.get());
  }

  public static CsrRepositoryImpl_Factory create(Provider<CertificateApi> certificateApiProvider,
      Provider<CryptoManager> cryptoManagerProvider,
      Provider<DigitalSignKeystoreHelper> keystoreHelperProvider,
      Provider<Context> appContextProvider) {
    return new CsrRepositoryImpl_Factory(certificateApiProvider, cryptoManagerProvider, keystoreHelperProvider, appContextProvider);
  }

  public static CsrRepositoryImpl newInstance(CertificateApi certificateApi,
      CryptoManager cryptoManager, DigitalSignKeystoreHelper keystoreHelper, Context appContext) {
    return new CsrRepositoryImpl(certificateApi, cryptoManager, keystoreHelper, appContext);
  }
}
