/*
 * Adapts KeyModule.provide to a Dagger Factory of Boolean. get and provide both return the
 * module's constant true, and create returns one shared factory built lazily in InstanceHolder.
 */
package co.calrato.feature.cheque.chequeBooks.blockCheque;

import dagger.internal.Factory;

public final class BlockChequeConfirmViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes true to satisfy Factory<Boolean>.
    return provide();
  }

  public static BlockChequeConfirmViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BlockChequeConfirmViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BlockChequeConfirmViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlockChequeConfirmViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
