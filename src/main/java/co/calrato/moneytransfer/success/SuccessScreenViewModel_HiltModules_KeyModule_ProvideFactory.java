/*
 * Wraps KeyModule.provide as a Dagger factory of Boolean, and get boxes its constant true.
 */
package co.calrato.moneytransfer.success;

import dagger.internal.Factory;

public final class SuccessScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns one shared instance, because the factory has no state.
   */
  public static SuccessScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SuccessScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads only when INSTANCE is first used, so the instance is created lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    static final SuccessScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuccessScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
