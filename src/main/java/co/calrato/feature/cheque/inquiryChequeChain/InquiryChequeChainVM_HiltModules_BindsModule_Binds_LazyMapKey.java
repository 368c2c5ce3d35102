package co.calrato.feature.cheque.inquiryChequeChain;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class InquiryChequeChainVM_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Class name used as the lazy map key for the view model.
   */
  public static String lazyClassKeyName = "co.calrato.feature.cheque.inquiryChequeChain.InquiryChequeChainVM";

  // Keeps the view model type referenced. The key string above must match that type's full name.
  static InquiryChequeChainVM keepFieldType;
}
