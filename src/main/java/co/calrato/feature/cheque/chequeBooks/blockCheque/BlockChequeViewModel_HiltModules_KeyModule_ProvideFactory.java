/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. get and provide both return the
 * module's constant true, and create returns one shared instance built lazily through
 * InstanceHolder.
 */
package co.calrato.feature.cheque.chequeBooks.blockCheque;

import dagger.internal.Factory;

public final class BlockChequeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive for Factory<Boolean>.
    return provide();
  }

  public static BlockChequeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BlockChequeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BlockChequeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlockChequeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
