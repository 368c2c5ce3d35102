/*
 * Wraps KeyModule.provide as a Dagger Factory<Boolean> returning the constant true, with create
 * handing out one shared instance.
 */
package co.calrato.feature.loan.loanList;

import dagger.internal.Factory;

public final class LoanListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoanListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoanListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created lazily on first create() call, made thread-safe by class initialization.
   */
  private static final class InstanceHolder {
    static final LoanListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoanListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
