/*
 * Wraps the KeyModule flag as a Dagger factory. The factory has no state, so create always returns
 * one shared instance, and get simply delegates to provide.
 */
package co.calrato.feature.bill.billListScreen;

import dagger.internal.Factory;

public final class BillListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building the instance until create first touches it. Java class
   * initialization makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    static final BillListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
