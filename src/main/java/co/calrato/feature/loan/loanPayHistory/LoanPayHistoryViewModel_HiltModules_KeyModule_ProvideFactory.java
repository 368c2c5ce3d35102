/*
 * Supplies KeyModule's marker flag as a Factory<Boolean>. get forwards to provide, which returns
 * KeyModule.provide()'s value, and create always hands back the same shared instance.
 */
package co.calrato.feature.loan.loanPayHistory;

import dagger.internal.Factory;

public final class LoanPayHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoanPayHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoanPayHistoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on first use, so the single instance is not built until
   * create is first called.
   */
  private static final class InstanceHolder {
    static final LoanPayHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoanPayHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
