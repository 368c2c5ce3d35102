/*
 * Supplies KeyModule's Boolean key-set entry for ConfirmPayLoanViewModel as a Dagger factory. Both
 * get() and provide() delegate to KeyModule.provide(), which returns true.
 */
package co.calrato.feature.loan.loanPay;

import dagger.internal.Factory;

public final class ConfirmPayLoanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConfirmPayLoanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConfirmPayLoanViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The factory has no state, so one shared instance is enough. The holder class creates it on the
   * first create() call.
   */
  private static final class InstanceHolder {
    static final ConfirmPayLoanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmPayLoanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
