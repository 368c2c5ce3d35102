package co.calrato.data.digitalsignature;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DocumentSingerImpl_Factory implements Factory<DocumentSingerImpl> {
  private final Provider<DigitalSignKeystoreHelper> keystoreHelperProvider;

  private DocumentSingerImpl_Factory(Provider<DigitalSignKeystoreHelper> keystoreHelperProvider) {
    this.keystoreHelperProvider = keystoreHelperProvider;
  }

  /**
   * Each call gets a keystore helper from its provider and wraps it in a new DocumentSingerImpl.
   */
  @Override
  public DocumentSingerImpl get() {
    return newInstance(keystoreHelperProvider.get());
  }

  public static DocumentSingerImpl_Factory create(
      Provider<DigitalSignKeystoreHelper> keystoreHelperProvider) {
    return new DocumentSingerImpl_Factory(keystoreHelperProvider);
  }

  /**
   * Constructs directly with the supplied helper and does not use the provider.
   */
  public static DocumentSingerImpl newInstance(DigitalSignKeystoreHelper keystoreHelper) {
    return new DocumentSingerImpl(keystoreHelper);
  }
}
