package co.calrato.feature.cheque.scanner;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ScanViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Class name used as the lazy map key for the view model.
   */
  public static String lazyClassKeyName = "co.calrato.feature.cheque.scanner.ScanViewModel";

  // Keeps the type referenced. The string above must match its name.
  static ScanViewModel keepFieldType;
}
