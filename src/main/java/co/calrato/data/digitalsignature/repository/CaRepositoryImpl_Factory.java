/*
 * Builds CaRepositoryImpl objects for the Dagger graph. get() takes a CertificateApi, a Context
 * and a CryptoManager from their providers and hands them to newInstance, which calls the
 * constructor directly. Every get() call asks each provider again and returns a new repository, so
 * any sharing depends on how those providers are scoped.
 */
package co.calrato.data.digitalsignature.repository;

import android.content.Context;

import co.calrato.core.security.CryptoManager;
import co.calrato.data.digitalsignature.api.CertificateApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CaRepositoryImpl_Factory implements Factory<CaRepositoryImpl> {
  private final Provider<CertificateApi> certificateApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CryptoManager> cryptoManagerProvider;

  private CaRepositoryImpl_Factory(Provider<CertificateApi> certificateApiProvider,
      Provider<Context> contextProvider, Provider<CryptoManager> cryptoManagerProvider) {
    this.certificateApiProvider = certificateApiProvider;
    this.contextProvider = contextProvider;
    this.cryptoManagerProvider = cryptoManagerProvider;
  }

  @Override
  public CaRepositoryImpl get() {
    // The argument order must match the CaRepositoryImpl constructor, so the providers are asked
    // for the API first, then the context, then the crypto manager.
    return newInstance(certificateApiProvider.get(), contextProvider.get(), cryptoManagerProvider.get());
  }

  public static CaRepositoryImpl_Factory create(
      Provider<CertificateApi> certificateApiProvider, Provider<Context> contextProvider,
      Provider<CryptoManager> cryptoManagerProvider) {
    return new CaRepositoryImpl_Factory(certificateApiProvider, contextProvider, cryptoManagerProvider);
  }

  public static CaRepositoryImpl newInstance(CertificateApi certificateApi, Context context,
      CryptoManager cryptoManager) {
    return new CaRepositoryImpl(certificateApi, context, cryptoManager);
  }
}
