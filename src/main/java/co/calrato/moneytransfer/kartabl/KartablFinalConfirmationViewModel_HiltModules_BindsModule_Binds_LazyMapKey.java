package co.calrato.moneytransfer.kartabl;

public final class KartablFinalConfirmationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of KartablFinalConfirmationViewModel; moving or renaming
   * that class requires changing this string.
   */
  public static String lazyClassKeyName = "co.calrato.moneytransfer.kartabl.KartablFinalConfirmationViewModel";

  // Keeps the class referenced so the key name above stays valid after shrinking.
  static KartablFinalConfirmationViewModel keepFieldType;
}
