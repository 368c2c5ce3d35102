package co.calrato.moneytransfer.kartabl;

public final class KartablSuccessScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of KartablSuccessScreenViewModel; moving or renaming that
   * class requires changing this string.
   */
  public static String lazyClassKeyName = "co.calrato.moneytransfer.kartabl.KartablSuccessScreenViewModel";

  // Keeps the class referenced so the key name above stays valid after shrinking.
  static KartablSuccessScreenViewModel keepFieldType;
}
