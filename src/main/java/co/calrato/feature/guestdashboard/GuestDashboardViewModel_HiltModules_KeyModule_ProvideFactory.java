/*
 * Supplies KeyModule's constant true as a boxed Boolean. create returns one shared factory, built
 * when the holder class is first accessed. get delegates through provide to KeyModule.provide.
 */
package co.calrato.feature.guestdashboard;

import dagger.internal.Factory;

public final class GuestDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GuestDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GuestDashboardViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GuestDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuestDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
