/*
 * Exposes KeyModule.provide() to Dagger as a Factory of Boolean. create() returns one shared
 * instance that a holder class builds on first use, and get() boxes the true value forwarded from
 * KeyModule.
 */
package co.calrato.feature.cheque.transferredCheque;

import dagger.internal.Factory;

public final class TransferredChequeListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransferredChequeListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransferredChequeListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is built only when create() first touches this holder.
   */
  private static final class InstanceHolder {
    static final TransferredChequeListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransferredChequeListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
