/*
 * Creates GuestDashboardViewModel instances, which take no dependencies. create returns one shared
 * factory from the holder class, and each get call builds a new view model through newInstance.
 */
package co.calrato.feature.guestdashboard;

import dagger.internal.Factory;

public final class GuestDashboardViewModel_Factory implements Factory<GuestDashboardViewModel> {
  @Override
  public GuestDashboardViewModel get() {
    return newInstance();
  }

  public static GuestDashboardViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GuestDashboardViewModel newInstance() {
    return new GuestDashboardViewModel();
  }

  private static final class InstanceHolder {
    static final GuestDashboardViewModel_Factory INSTANCE = new GuestDashboardViewModel_Factory();
  }
}
