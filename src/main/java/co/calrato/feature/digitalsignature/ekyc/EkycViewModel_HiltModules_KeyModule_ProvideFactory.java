/*
 * Supplies KeyModule's true value as a Boolean through one shared factory. create() returns the
 * holder's instance, built on first use, and get() boxes what KeyModule.provide() returns.
 */
package co.calrato.feature.digitalsignature.ekyc;

import dagger.internal.Factory;

public final class EkycViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EkycViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EkycViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EkycViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EkycViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
