/*
 * Exposes KeyModule.provide as a Factory<Boolean>. Both get() and the static provide return its
 * true value, and create returns one shared instance.
 */
package co.calrato.feature.otherLoan.initial;

import dagger.internal.Factory;

public final class ConfirmOtherLoanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConfirmOtherLoanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConfirmOtherLoanViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on the first create() call, so INSTANCE is made once without explicit locking.
   */
  private static final class InstanceHolder {
    static final ConfirmOtherLoanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmOtherLoanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
