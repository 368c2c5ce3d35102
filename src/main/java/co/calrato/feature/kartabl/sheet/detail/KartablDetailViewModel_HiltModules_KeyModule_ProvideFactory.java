/*
 * Exposes the constant true from KartablDetailViewModel_HiltModules.KeyModule as a
 * Factory<Boolean> for the key-set entry. The class has no fields, so create returns the single
 * InstanceHolder instance, which is created when that holder class is first accessed.
 */
package co.calrato.feature.kartabl.sheet.detail;

import dagger.internal.Factory;

public final class KartablDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KartablDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KartablDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final KartablDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KartablDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
