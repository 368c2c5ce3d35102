/*
 * Supplies the KeyModule key-set entry as a Factory. Both get and the static provide delegate to
 * ChangeUsernameViewModel_HiltModules.KeyModule.provide, which returns true.
 */
package co.calrato.changeusername;

import dagger.internal.Factory;

public final class ChangeUsernameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChangeUsernameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared stateless instance, which the holder class creates on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChangeUsernameViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ChangeUsernameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeUsernameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
