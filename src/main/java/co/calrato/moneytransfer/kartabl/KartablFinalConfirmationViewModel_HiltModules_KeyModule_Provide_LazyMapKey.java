package co.calrato.moneytransfer.kartabl;

public final class KartablFinalConfirmationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of KartablFinalConfirmationViewModel; moving or renaming
   * that class requires changing this string.
   */
  public static String lazyClassKeyName = "co.calrato.moneytransfer.kartabl.KartablFinalConfirmationViewModel";

  // Keeps the class referenced so the key name above stays valid after shrinking.
  static KartablFinalConfirmationViewModel keepFieldType;
}
