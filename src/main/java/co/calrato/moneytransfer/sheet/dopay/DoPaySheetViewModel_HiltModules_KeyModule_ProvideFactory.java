/*
 * Exposes KeyModule.provide as a Dagger factory for DoPaySheetViewModel's key-set marker. Both get
 * and provide defer to the module method, which always returns true.
 */
package co.calrato.moneytransfer.sheet.dopay;

import dagger.internal.Factory;

public final class DoPaySheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the one lazily built instance each time, since the factory keeps no state.
   */
  public static DoPaySheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DoPaySheetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DoPaySheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DoPaySheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
