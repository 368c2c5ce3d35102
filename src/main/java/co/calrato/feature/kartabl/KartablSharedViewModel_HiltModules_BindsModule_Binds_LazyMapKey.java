package co.calrato.feature.kartabl;

/**
 * The key stays a string name. The typed field keeps KartablSharedViewModel referenced.
 */
public final class KartablSharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /** A field name whose type is referenced by the lazy class key. */
  static KartablSharedViewModel keepFieldType;

  /** The lazy class key name for binding purposes. */
  public static String lazyClassKeyName = "co.calrato.feature.kartabl.KartablSharedViewModel";
}
