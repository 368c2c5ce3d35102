/*
 * Supplies KeyModule's Boolean key-set entry for LoanPaySelectDepositViewModel as a Dagger
 * factory. Both get() and provide() return what KeyModule.provide() returns, which is always true.
 */
package co.calrato.feature.loan.loanPay;

import dagger.internal.Factory;

public final class LoanPaySelectDepositViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoanPaySelectDepositViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoanPaySelectDepositViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The factory holds no state, so a single instance is shared. The holder class creates it lazily
   * on the first create() call.
   */
  private static final class InstanceHolder {
    static final LoanPaySelectDepositViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoanPaySelectDepositViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
