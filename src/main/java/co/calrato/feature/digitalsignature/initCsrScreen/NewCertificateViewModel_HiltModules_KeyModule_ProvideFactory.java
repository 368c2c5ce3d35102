/*
 * Supplies the key-set marker for NewCertificateViewModel. get() boxes the true returned by
 * KeyModule.provide(). create() returns one shared instance, because the factory holds no state.
 */
package co.calrato.feature.digitalsignature.initCsrScreen;

import dagger.internal.Factory;

public final class NewCertificateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewCertificateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewCertificateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first use of create(), which gives a lazy singleton without
   * locking.
   */
  private static final class InstanceHolder {
    static final NewCertificateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewCertificateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
