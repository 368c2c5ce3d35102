/*
 * Exposes KeyModule's true flag as an injectable Boolean. create hands out one shared instance,
 * and get and provide both delegate to KeyModule.provide, so the flag is defined in one place.
 */
package co.calrato.feature.cheque.addCheque;

import dagger.internal.Factory;

public final class AddChequeSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddChequeSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddChequeSharedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first access from create, so the shared instance is built
   * once and only when needed.
   */
  private static final class InstanceHolder {
    static final AddChequeSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddChequeSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
