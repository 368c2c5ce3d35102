/*
 * Keeps AssignUserViewModel's fully qualified name as the string used for its lazy class key.
 */
package co.calrato.moneytransfer.sheet.assignUsers;

public final class AssignUserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.moneytransfer.sheet.assignUsers.AssignUserViewModel";

  /**
   * Typed field that ties the key string to the real view model class.
   */
  static AssignUserViewModel keepFieldType;
}
