/*
 * Keeps the fully qualified IssuePromissorySharedViewModel name that serves as the lazy key of its
 * binds map entry.
 */
package co.calrato.feature.promissory.addPromissory;

public final class IssuePromissorySharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static IssuePromissorySharedViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.promissory.addPromissory.IssuePromissorySharedViewModel";
}
