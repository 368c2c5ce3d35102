/*
 * Exposes KeyModule.provide as a Dagger Factory<Boolean>: get delegates to the static provide,
 * which returns the module's constant true.
 */
package co.calrato.feature.kartabl.sheet.edit;

import dagger.internal.Factory;

public final class EditKartablViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditKartablViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditKartablViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built on the first create() call, and JVM class initialization makes
   * that thread-safe.
   */
  private static final class InstanceHolder {
    static final EditKartablViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditKartablViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
