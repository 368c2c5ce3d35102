/*
 * Wraps KeyModule.provide() as a factory so the key-set entry for
 * KartablTransferInfoCompletionViewModel is injected like any binding; get() always returns true.
 */
package co.calrato.moneytransfer.kartabl;

import dagger.internal.Factory;

public final class KartablTransferInfoCompletionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the same shared instance on every call, since the factory holds no state.
   */
  public static KartablTransferInfoCompletionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KartablTransferInfoCompletionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds that shared instance only when create() first reads it.
   */
  private static final class InstanceHolder {
    static final KartablTransferInfoCompletionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KartablTransferInfoCompletionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
