/*
 * Wraps KeyModule.provide() as a factory so the key-set entry for InitTransferViewModel is
 * supplied like any other binding; get() always returns true.
 */
package co.calrato.moneytransfer.init;

import dagger.internal.Factory;

public final class InitTransferViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InitTransferViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InitTransferViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the single shared instance until create() first reads it.
   */
  private static final class InstanceHolder {
    static final InitTransferViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InitTransferViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
