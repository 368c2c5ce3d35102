package co.calrato.feature.kartabl.sheet.detail;

/**
 * The key stays a string name. The typed field keeps KartablDetailViewModel referenced.
 */
public final class KartablDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /** A field name whose type is referenced by the lazy class key. */
  static KartablDetailViewModel keepFieldType;

  /** The lazy class key name for binding purposes. */
  public static String lazyClassKeyName = "co.calrato.feature.kartabl.sheet.detail.KartablDetailViewModel";
}
