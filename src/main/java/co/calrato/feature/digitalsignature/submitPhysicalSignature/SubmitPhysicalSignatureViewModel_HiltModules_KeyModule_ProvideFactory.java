/*
 * Dagger factory for the KeyModule key-set entry; the instance get method and the static provide
 * both forward to KeyModule.provide, so every call returns true.
 */
package co.calrato.feature.digitalsignature.submitPhysicalSignature;

import dagger.internal.Factory;

public final class SubmitPhysicalSignatureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubmitPhysicalSignatureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubmitPhysicalSignatureViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * One factory instance is shared, created lazily when create first loads this holder class.
   */
  private static final class InstanceHolder {
    static final SubmitPhysicalSignatureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubmitPhysicalSignatureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
