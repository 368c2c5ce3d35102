/*
 * Exposes KeyModule's marker for ConfirmTransferChequeViewModel as a shared Factory. create hands
 * out a single holder instance, and get boxes the result of provide, which delegates to
 * KeyModule.provide.
 */
package co.calrato.feature.cheque.transferCheque.confirmTransferCheque;

import dagger.internal.Factory;

public final class ConfirmTransferChequeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConfirmTransferChequeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConfirmTransferChequeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays creating the instance until create is first called.
   */
  private static final class InstanceHolder {
    static final ConfirmTransferChequeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmTransferChequeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
