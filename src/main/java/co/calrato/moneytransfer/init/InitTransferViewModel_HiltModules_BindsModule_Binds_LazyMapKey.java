package co.calrato.moneytransfer.init;

public final class InitTransferViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of InitTransferViewModel; moving or renaming that class
   * requires changing this string.
   */
  public static String lazyClassKeyName = "co.calrato.moneytransfer.init.InitTransferViewModel";

  // Keeps the class referenced so the key name above stays valid after shrinking.
  static InitTransferViewModel keepFieldType;
}
