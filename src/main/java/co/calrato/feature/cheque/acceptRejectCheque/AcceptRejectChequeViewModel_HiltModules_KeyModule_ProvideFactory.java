/*
 * Exposes KeyModule.provide as a Dagger factory that returns the constant true. The static create
 * method always hands back the same instance.
 */
package co.calrato.feature.cheque.acceptRejectCheque;

import dagger.internal.Factory;

public final class AcceptRejectChequeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AcceptRejectChequeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AcceptRejectChequeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder delays creating the instance until create first runs, and JVM class initialization
   * builds it exactly once.
   */
  private static final class InstanceHolder {
    static final AcceptRejectChequeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AcceptRejectChequeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
