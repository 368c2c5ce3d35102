package co.calrato.feature.promissory.list;

/**
 * Keeps a reference to the view model type and its class name for the lazy class key.
 */
public final class MyPromissoryNotesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MyPromissoryNotesViewModel keepFieldType;

  /**
   * Must stay equal to the view model's fully qualified class name.
   */
  public static String lazyClassKeyName =
      "co.calrato.feature.promissory.list.MyPromissoryNotesViewModel";
}
