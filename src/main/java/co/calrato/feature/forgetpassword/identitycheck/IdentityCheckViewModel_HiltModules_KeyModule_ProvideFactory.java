/*
 * Wraps KeyModule.provide as a Factory<Boolean> that supplies IdentityCheckViewModel's key-set
 * entry. The create method hands out one shared instance since the factory keeps no state.
 */
package co.calrato.feature.forgetpassword.identitycheck;

import dagger.internal.Factory;

public final class IdentityCheckViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true from provide into a Boolean.
    return provide();
  }

  public static IdentityCheckViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IdentityCheckViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first call to create, so INSTANCE is built lazily and
   * exactly once, including under concurrent calls.
   */
  private static final class InstanceHolder {
    static final IdentityCheckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IdentityCheckViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
