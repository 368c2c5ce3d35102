package co.calrato.feature.kartabl.sheet.edit;

public final class EditKartablViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  /**
   * The string below must equal the view model's fully qualified name, or keyed lookups miss.
   */
  static EditKartablViewModel keepFieldType;

  /**
   * The fully qualified class name that can be used as a key for a multibinding map.
   */
  public static String lazyClassKeyName = "co.calrato.feature.kartabl.sheet.edit.EditKartablViewModel";
}
