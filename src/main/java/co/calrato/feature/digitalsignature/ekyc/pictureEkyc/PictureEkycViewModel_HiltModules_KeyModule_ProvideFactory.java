/*
 * Supplies the key-set marker for PictureEkycViewModel. get() boxes the true returned by
 * KeyModule.provide(). create() returns one shared instance, because the factory holds no state.
 */
package co.calrato.feature.digitalsignature.ekyc.pictureEkyc;

import dagger.internal.Factory;

public final class PictureEkycViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PictureEkycViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PictureEkycViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first use of create(), which gives a lazy singleton without
   * locking.
   */
  private static final class InstanceHolder {
    static final PictureEkycViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PictureEkycViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
