/*
 * Supplies ConfirmationViewModel KeyModule's constant true as a Dagger Factory. create returns one
 * shared instance kept in a nested holder class, which the JVM initializes on first access. Both
 * get and provide delegate to KeyModule.provide.
 */
package co.calrato.moneytransfer.confirmation;

import dagger.internal.Factory;

public final class ConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConfirmationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
