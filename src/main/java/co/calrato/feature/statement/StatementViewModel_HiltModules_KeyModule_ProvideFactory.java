/*
 * Adapts KeyModule.provide into a Dagger Factory of Boolean; create hands out one shared instance
 * created lazily through InstanceHolder, and get boxes the constant true.
 */
package co.calrato.feature.statement;

import dagger.internal.Factory;

public final class StatementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StatementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StatementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StatementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StatementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
