/*
 * Exposes KeyModule.provide as a Dagger factory that always yields true. create returns one shared
 * instance, built through a holder class on first use, and get boxes provide's result.
 */
package co.calrato.feature.digitalsignature;

import dagger.internal.Factory;

public final class DigitalSignatureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DigitalSignatureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DigitalSignatureViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DigitalSignatureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DigitalSignatureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
