/*
 * Holds the fully qualified class name that serves as the lazy map key of
 * AssignableUsersViewModel's KeyModule entry.
 */
package co.calrato.moneytransfer.assignusers;

public final class AssignableUsersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.moneytransfer.assignusers.AssignableUsersViewModel";

  static AssignableUsersViewModel keepFieldType;
}
