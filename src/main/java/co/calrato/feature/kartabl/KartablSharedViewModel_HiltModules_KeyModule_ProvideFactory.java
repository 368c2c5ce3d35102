/*
 * Supplies the constant true from KartablSharedViewModel_HiltModules.KeyModule as a
 * Factory<Boolean>. The factory has no fields, so create returns one shared instance, which is
 * built when the InstanceHolder class is first accessed.
 */
package co.calrato.feature.kartabl;

import dagger.internal.Factory;

public final class KartablSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KartablSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KartablSharedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final KartablSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KartablSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
