/*
 * Holds the view model's fully qualified class name as the lazy key for the binds entry.
 */
package co.calrato.feature.dashboard;

public final class DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DashboardViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.dashboard.DashboardViewModel";
}
