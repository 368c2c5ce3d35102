package co.teltania.sheet.impl;

public final class SheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SheetViewModel keepFieldType;

  /**
   * Must equal SheetViewModel's fully qualified name.
   */
  public static String lazyClassKeyName = "co.teltania.sheet.impl.SheetViewModel";
}
