/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean and boxes the value on each
 * get. create always returns one shared instance, which the JVM builds once when InstanceHolder is
 * first loaded.
 */
package co.calrato.feature.promissory.addPromissory;

import dagger.internal.Factory;

public final class IssuePromissorySharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IssuePromissorySharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IssuePromissorySharedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final IssuePromissorySharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IssuePromissorySharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
