package co.calrato.feature.promissory.list;

/**
 * Keeps a reference to the view model type and its class name for the lazy class key.
 */
public final class MyPromissoryNotesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MyPromissoryNotesViewModel keepFieldType;

  /**
   * Must match the view model's fully qualified name, the same as the binds key.
   */
  public static String lazyClassKeyName =
      "co.calrato.feature.promissory.list.MyPromissoryNotesViewModel";
}
