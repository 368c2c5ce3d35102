/*
 * Exposes KeyModule.provide as a Dagger factory for AssignUserViewModel's key-set marker. Both get
 * and provide defer to the module method, which always returns true.
 */
package co.calrato.moneytransfer.sheet.assignUsers;

import dagger.internal.Factory;

public final class AssignUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the one lazily built instance each time, since the factory keeps no state.
   */
  public static AssignUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AssignUserViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AssignUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssignUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
