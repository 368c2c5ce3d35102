/*
 * Supplies KeyModule's Boolean key-set entry for LoanPaySharedVM as a Dagger factory. Both get()
 * and provide() delegate to KeyModule.provide(), which always returns true.
 */
package co.calrato.feature.loan.loanPay;

import dagger.internal.Factory;

public final class LoanPaySharedVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoanPaySharedVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoanPaySharedVM_HiltModules.KeyModule.provide();
  }

  /**
   * The factory is stateless, so one instance is shared. The holder class creates it on the first
   * create() call.
   */
  private static final class InstanceHolder {
    static final LoanPaySharedVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoanPaySharedVM_HiltModules_KeyModule_ProvideFactory();
  }
}
