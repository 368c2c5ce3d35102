/*
 * Passes KeyModule.provide's constant to Dagger boxed as a Boolean. create always returns the
 * single instance in InstanceHolder, which the JVM creates on first access, so no allocation
 * happens before a factory is first asked for.
 */
package co.calrato.feature.cheque.addCheque.confirmCheque;

import dagger.internal.Factory;

public final class ConfirmChequeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConfirmChequeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConfirmChequeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ConfirmChequeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmChequeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
