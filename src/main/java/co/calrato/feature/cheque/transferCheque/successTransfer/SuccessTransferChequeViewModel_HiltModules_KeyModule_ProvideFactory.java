/*
 * Exposes KeyModule.provide() to Dagger as a Factory of Boolean. create() returns one shared
 * instance that a holder class builds on first use, and get() boxes the true value that provide()
 * forwards from KeyModule.
 */
package co.calrato.feature.cheque.transferCheque.successTransfer;

import dagger.internal.Factory;

public final class SuccessTransferChequeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SuccessTransferChequeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SuccessTransferChequeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is built only when create() first touches this holder.
   */
  private static final class InstanceHolder {
    static final SuccessTransferChequeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuccessTransferChequeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
