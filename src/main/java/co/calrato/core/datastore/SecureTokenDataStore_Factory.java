/*
 * Builds SecureTokenDataStore for Dagger from two providers, one for a Context and one for a
 * CryptoManager, which create captures. Each get fetches one value from each provider and passes
 * both to newInstance, which calls the constructor.
 */
package co.calrato.core.datastore;

import android.content.Context;

import co.calrato.core.security.CryptoManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SecureTokenDataStore_Factory implements Factory<SecureTokenDataStore> {
  private final Provider<Context> contextProvider;

  private final Provider<CryptoManager> cryptoManagerProvider;

  private SecureTokenDataStore_Factory(Provider<Context> contextProvider,
      Provider<CryptoManager> cryptoManagerProvider) {
    this.contextProvider = contextProvider;
    this.cryptoManagerProvider = cryptoManagerProvider;
  }

  @Override
  public SecureTokenDataStore get() {
    // The Context is fetched before the CryptoManager, and a new store is built on every call.
    return newInstance(contextProvider.get(), cryptoManagerProvider.get());
  }

  public static SecureTokenDataStore_Factory create(Provider<Context> contextProvider,
      Provider<CryptoManager> cryptoManagerProvider) {
    return new SecureTokenDataStore_Factory(contextProvider, cryptoManagerProvider);
  }

  public static SecureTokenDataStore newInstance(Context context, CryptoManager cryptoManager) {
    return new SecureTokenDataStore(context, cryptoManager);
  }
}
