/*
 * Supplies KeyModule's true value as a Factory<Boolean> by delegating to KeyModule.provide, and
 * create returns one shared instance.
 */
package co.calrato.feature.login.guestLogin;

import dagger.internal.Factory;

public final class GuestLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GuestLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GuestLoginViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class is loaded on the first create() call, so class initialization builds
   * INSTANCE once and only when it is first needed.
   */
  private static final class InstanceHolder {
    static final GuestLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuestLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
