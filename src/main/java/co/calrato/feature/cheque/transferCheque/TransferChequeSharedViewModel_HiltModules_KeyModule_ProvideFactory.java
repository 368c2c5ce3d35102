/*
 * Supplies the key-set marker for TransferChequeSharedViewModel as a Factory. create returns one
 * shared instance, and both get and provide delegate to KeyModule.provide, which returns true.
 */
package co.calrato.feature.cheque.transferCheque;

import dagger.internal.Factory;

public final class TransferChequeSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransferChequeSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransferChequeSharedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom creates the single instance the first time create runs, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final TransferChequeSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransferChequeSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
