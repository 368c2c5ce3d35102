/*
 * Holds the view model's fully qualified class name as a string key, plus a static field typed to
 * that class.
 */
package co.calrato.feature.guestdashboard;

public final class GuestDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.guestdashboard.GuestDashboardViewModel";

  static GuestDashboardViewModel keepFieldType;
}
