/*
 * Supplies the KeySet entry for BranchesListViewModel. get and provide forward to
 * KeyModule.provide, which always returns true, and create hands out one shared instance.
 */
package co.calrato.feature.branches;

import dagger.internal.Factory;

public final class BranchesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BranchesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BranchesListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is created once, the first time create loads this class.
   */
  private static final class InstanceHolder {
    static final BranchesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BranchesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
