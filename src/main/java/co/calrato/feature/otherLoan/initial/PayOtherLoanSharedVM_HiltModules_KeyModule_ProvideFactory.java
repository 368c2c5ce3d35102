/*
 * Returns KeyModule.provide's true value as a Factory<Boolean>, delegating in both get() and the
 * static provide. create hands out one shared instance.
 */
package co.calrato.feature.otherLoan.initial;

import dagger.internal.Factory;

public final class PayOtherLoanSharedVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PayOtherLoanSharedVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PayOtherLoanSharedVM_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first create() call, so class initialization builds the single INSTANCE once.
   */
  private static final class InstanceHolder {
    static final PayOtherLoanSharedVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayOtherLoanSharedVM_HiltModules_KeyModule_ProvideFactory();
  }
}
