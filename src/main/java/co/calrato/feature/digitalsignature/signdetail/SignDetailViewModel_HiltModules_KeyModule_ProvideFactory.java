/*
 * Dagger factory for the KeyModule key-set entry; get and provide both forward to
 * KeyModule.provide, so every call returns true.
 */
package co.calrato.feature.digitalsignature.signdetail;

import dagger.internal.Factory;

public final class SignDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SignDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SignDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * One factory instance is shared, created lazily when create first loads this holder.
   */
  private static final class InstanceHolder {
    static final SignDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
