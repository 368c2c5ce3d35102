/*
 * Feeds KeyModule.provide's constant to Dagger as a Boolean. create returns one shared instance
 * kept in InstanceHolder, which the JVM sets up on first access, so nothing is allocated until a
 * factory is first requested.
 */
package co.calrato.feature.cheque.addCheque.addChequeSayadCode;

import dagger.internal.Factory;

public final class AddChequeSayadCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddChequeSayadCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddChequeSayadCodeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddChequeSayadCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddChequeSayadCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
