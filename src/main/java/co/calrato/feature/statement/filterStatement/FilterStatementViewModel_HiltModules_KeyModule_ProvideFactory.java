/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create always returns one shared
 * instance, held in a nested class so it is built on first use, and get delegates to provide.
 */
package co.calrato.feature.statement.filterStatement;

import dagger.internal.Factory;

public final class FilterStatementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FilterStatementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FilterStatementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FilterStatementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilterStatementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
