/*
 * Exposes the KeyModule key-set value as a factory. get() boxes the result of provide(), which
 * delegates to KeyModule.provide() and so is always true.
 */
package co.calrato.feature.cheque.chequeBooks.chequeSheets;

import dagger.internal.Factory;

public final class ChequeSheetsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory holds no state, so one shared instance serves every caller; the holder class
   * defers creating it until the first call.
   */
  public static ChequeSheetsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChequeSheetsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ChequeSheetsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChequeSheetsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
