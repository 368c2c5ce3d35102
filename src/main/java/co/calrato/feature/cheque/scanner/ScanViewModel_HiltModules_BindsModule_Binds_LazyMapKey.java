package co.calrato.feature.cheque.scanner;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ScanViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Class name used as the lazy map key for the view model.
   */
  public static String lazyClassKeyName = "co.calrato.feature.cheque.scanner.ScanViewModel";

  // The key string must equal this type's full name.
  static ScanViewModel keepFieldType;
}
