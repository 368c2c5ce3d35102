package co.calrato.moneytransfer.kartabl;

public final class KartablTransferInfoCompletionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of KartablTransferInfoCompletionViewModel; moving or
   * renaming that class requires changing this string.
   */
  public static String lazyClassKeyName = "co.calrato.moneytransfer.kartabl.KartablTransferInfoCompletionViewModel";

  // Keeps the class referenced so the key name above stays valid after shrinking.
  static KartablTransferInfoCompletionViewModel keepFieldType;
}
