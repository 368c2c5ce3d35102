/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. Both get and provide return the module's
 * constant true, and create hands out one shared instance built lazily in InstanceHolder.
 */
package co.calrato.feature.cheque.chequeBooks;

import dagger.internal.Factory;

public final class ChequeBookSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to fit Factory<Boolean>.
    return provide();
  }

  public static ChequeBookSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChequeBookSharedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ChequeBookSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChequeBookSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
