/*
 * Wraps KeyModule.provide as a Dagger Factory<Boolean> whose get returns the module's constant
 * true. create always returns one shared instance.
 */
package co.calrato.feature.kartabl.timeline;

import dagger.internal.Factory;

public final class KartablTimelineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KartablTimelineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KartablTimelineViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class defers building INSTANCE until create() first runs, with thread safety from JVM
   * class initialization.
   */
  private static final class InstanceHolder {
    static final KartablTimelineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KartablTimelineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
