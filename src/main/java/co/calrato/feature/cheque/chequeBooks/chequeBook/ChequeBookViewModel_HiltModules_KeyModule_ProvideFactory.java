/*
 * Turns KeyModule.provide into a Dagger Factory of Boolean. get and provide return the module's
 * constant true, and create returns one shared factory created lazily by InstanceHolder.
 */
package co.calrato.feature.cheque.chequeBooks.chequeBook;

import dagger.internal.Factory;

public final class ChequeBookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes true for Factory<Boolean>.
    return provide();
  }

  public static ChequeBookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChequeBookViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ChequeBookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChequeBookViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
