/*
 * Supplies BillInfoViewModel's key-set entry as a Dagger factory. get and provide both return
 * KeyModule.provide, which is always true, and create always returns the same single instance.
 */
package co.calrato.feature.billInfoScreen;

import dagger.internal.Factory;

public final class BillInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds INSTANCE only when create first touches it, so JVM class
   * initialisation creates it exactly once.
   */
  private static final class InstanceHolder {
    static final BillInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
