/*
 * Supplies DocumentSignerImpl for injection: create stores a provider of keystore helpers, and
 * each get asks that provider for a helper and builds a new signer through newInstance, so this
 * factory keeps no signer of its own.
 */
package co.calrato.data.digitalsignature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DocumentSignerImpl_Factory implements Factory<DocumentSignerImpl> {
  private final Provider<DigitalSignKeystoreHelper> keystoreHelperProvider;

  private DocumentSignerImpl_Factory(Provider<DigitalSignKeystoreHelper> keystoreHelperProvider) {
    this.keystoreHelperProvider = keystoreHelperProvider;
  }

  /**
   * Each call gets a keystore helper from its provider and wraps it in a new DocumentSignerImpl.
   */
  @Override
  public DocumentSignerImpl get() {
    return newInstance(keystoreHelperProvider.get());
  }

  public static DocumentSignerImpl_Factory create(
      Provider<DigitalSignKeystoreHelper> keystoreHelperProvider) {
    return new DocumentSignerImpl_Factory(keystoreHelperProvider);
  }

  /**
   * Builds a signer straight from a helper without any provider; get goes through this too.
   */
  public static DocumentSignerImpl newInstance(DigitalSignKeystoreHelper keystoreHelper) {
    return new DocumentSignerImpl(keystoreHelper);
  }
}
