/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create always returns one shared
 * instance, held in a nested class so it is built on first use, and get delegates to provide.
 */
package co.calrato.feature.statement.statementList;

import dagger.internal.Factory;

public final class StatementListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StatementListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StatementListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StatementListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StatementListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
