/*
 * Wraps KeyModule.provide as a stateless Boolean factory for VideoEkycViewModel's key-set entry;
 * create always returns the one instance the holder class builds on first use.
 */
package co.calrato.feature.ekyc2.videoEkyc;

import dagger.internal.Factory;

public final class VideoEkycViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VideoEkycViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoEkycViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VideoEkycViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoEkycViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
