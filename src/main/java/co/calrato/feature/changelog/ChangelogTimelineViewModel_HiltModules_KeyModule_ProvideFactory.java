/*
 * Exposes KeyModule.provide as a Dagger factory. Both get and provide return that method's
 * constant true, and create returns one shared instance.
 */
package co.calrato.feature.changelog;

import dagger.internal.Factory;

public final class ChangelogTimelineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChangelogTimelineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChangelogTimelineViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class delays building the instance until create first runs. JVM class
   * initialization builds it exactly once.
   */
  private static final class InstanceHolder {
    static final ChangelogTimelineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangelogTimelineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
