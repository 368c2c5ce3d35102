/*
 * Dagger factory for the KeyModule key-set entry; get and provide both forward to
 * KeyModule.provide, so every call yields true.
 */
package co.calrato.feature.digitalsignature.newsignature;

import dagger.internal.Factory;

public final class DrawSignViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DrawSignViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DrawSignViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * One factory instance is shared, created lazily when create first loads this holder.
   */
  private static final class InstanceHolder {
    static final DrawSignViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DrawSignViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
