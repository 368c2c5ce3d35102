/*
 * Exposes the KeyModule's constant true as a Boolean factory so PictureEkycViewModel's key can be
 * registered; one lazily created instance is shared, since the factory holds no state.
 */
package co.calrato.feature.ekyc2.pictureEkyc;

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

  private static final class InstanceHolder {
    static final PictureEkycViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PictureEkycViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
