/*
 * Exposes KeyModule's marker for TransferChequeDetailViewModel as a shared Factory. create returns
 * one holder instance, and get and provide both end in KeyModule.provide, which returns true.
 */
package co.calrato.feature.cheque.transferCheque.detail;

import dagger.internal.Factory;

public final class TransferChequeDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransferChequeDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransferChequeDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom creates the single instance the first time create runs.
   */
  private static final class InstanceHolder {
    static final TransferChequeDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransferChequeDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
