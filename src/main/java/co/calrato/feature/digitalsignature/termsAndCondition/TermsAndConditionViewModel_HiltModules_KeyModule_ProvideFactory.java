/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>. create() returns one shared
 * instance, and both get() and the static provide() delegate to KeyModule.provide().
 */
package co.calrato.feature.digitalsignature.termsAndCondition;

import dagger.internal.Factory;

public final class TermsAndConditionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TermsAndConditionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TermsAndConditionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built only when the JVM initialises this nested class, which happens
   * on the first create() call.
   */
  private static final class InstanceHolder {
    static final TermsAndConditionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TermsAndConditionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
