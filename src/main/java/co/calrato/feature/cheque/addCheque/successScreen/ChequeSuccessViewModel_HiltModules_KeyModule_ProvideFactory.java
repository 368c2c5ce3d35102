/*
 * Hands KeyModule.provide's constant to Dagger boxed as a Boolean. create returns the single
 * InstanceHolder instance, which the JVM builds on first access, so nothing is allocated until a
 * factory is first requested.
 */
package co.calrato.feature.cheque.addCheque.successScreen;

import dagger.internal.Factory;

public final class ChequeSuccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChequeSuccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChequeSuccessViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ChequeSuccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChequeSuccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
