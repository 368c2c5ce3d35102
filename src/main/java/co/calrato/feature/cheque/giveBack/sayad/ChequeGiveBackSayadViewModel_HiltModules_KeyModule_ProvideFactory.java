/*
 * Exposes KeyModule.provide() as a Dagger Boolean factory, so the key-set marker for
 * ChequeGiveBackSayadViewModel can be produced through the Factory interface.
 */
package co.calrato.feature.cheque.giveBack.sayad;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChequeGiveBackSayadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide() into a Boolean to meet the Factory contract.
    return provide();
  }

  public static ChequeGiveBackSayadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChequeGiveBackSayadViewModel_HiltModules.KeyModule.provide();
  }

  // A single stateless instance serves every create() call, built on first use.
  private static final class InstanceHolder {
    static final ChequeGiveBackSayadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChequeGiveBackSayadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
