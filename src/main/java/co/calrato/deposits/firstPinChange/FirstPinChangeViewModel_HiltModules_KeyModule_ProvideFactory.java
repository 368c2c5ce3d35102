/*
 * Exposes the KeyModule's constant true as a Dagger Factory shared as one instance.
 */
package co.calrato.deposits.firstPinChange;

import dagger.internal.Factory;

public final class FirstPinChangeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FirstPinChangeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FirstPinChangeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first create call, and JVM class initialization makes
   * the one INSTANCE safe to share between threads.
   */
  private static final class InstanceHolder {
    static final FirstPinChangeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FirstPinChangeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
