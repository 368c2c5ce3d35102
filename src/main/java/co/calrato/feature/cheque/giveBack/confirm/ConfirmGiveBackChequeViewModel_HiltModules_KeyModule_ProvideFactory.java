/*
 * Exposes ConfirmGiveBackChequeViewModel_HiltModules.KeyModule.provide as a Dagger factory. create
 * always returns the single instance kept in InstanceHolder, and get boxes the true that provide
 * returns.
 */
package co.calrato.feature.cheque.giveBack.confirm;

import dagger.internal.Factory;

public final class ConfirmGiveBackChequeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConfirmGiveBackChequeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConfirmGiveBackChequeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialization-on-demand holder: the instance is built on the first create call, and class
   * loading makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final ConfirmGiveBackChequeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmGiveBackChequeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
