/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean and boxes the value on each
 * get. create always returns one shared instance, which the JVM builds once when InstanceHolder is
 * first loaded.
 */
package co.calrato.feature.promissory.addGuarantee;

import dagger.internal.Factory;

public final class GuaranteePromissorySharedVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GuaranteePromissorySharedVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GuaranteePromissorySharedVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GuaranteePromissorySharedVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuaranteePromissorySharedVM_HiltModules_KeyModule_ProvideFactory();
  }
}
