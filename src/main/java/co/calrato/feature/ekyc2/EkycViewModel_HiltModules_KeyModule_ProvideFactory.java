/*
 * Wraps KeyModule's constant true in a Dagger Factory<Boolean>. create() returns one shared
 * instance, and get() delegates to the static provide().
 */
package co.calrato.feature.ekyc2;

import dagger.internal.Factory;

public final class EkycViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EkycViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EkycViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only on first access, when this nested class is initialised.
   */
  private static final class InstanceHolder {
    static final EkycViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EkycViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
