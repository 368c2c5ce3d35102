/*
 * Adapts KeyModule.provide into a Factory<Boolean> so Dagger can fill ConfirmCardViewModel's
 * key-set entry. The create method returns one shared instance because the factory holds no state.
 */
package co.calrato.feature.forgetpassword.confirmcard;

import dagger.internal.Factory;

public final class ConfirmCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by provide.
    return provide();
  }

  public static ConfirmCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConfirmCardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class initialization builds INSTANCE lazily, on the first call to create, and does so once
   * even when called from several threads.
   */
  private static final class InstanceHolder {
    static final ConfirmCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
