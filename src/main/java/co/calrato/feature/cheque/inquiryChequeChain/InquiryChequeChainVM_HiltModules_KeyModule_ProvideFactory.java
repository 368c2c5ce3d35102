/*
 * Turns KeyModule.provide() into a Dagger Factory<Boolean> that yields the key-set marker for
 * InquiryChequeChainVM.
 */
package co.calrato.feature.cheque.inquiryChequeChain;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InquiryChequeChainVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Delegates to the static provide(), boxing its primitive true into a Boolean.
    return provide();
  }

  public static InquiryChequeChainVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InquiryChequeChainVM_HiltModules.KeyModule.provide();
  }

  // One stateless instance is enough; the holder creates it when create() is first called.
  private static final class InstanceHolder {
    static final InquiryChequeChainVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new InquiryChequeChainVM_HiltModules_KeyModule_ProvideFactory();
  }
}
