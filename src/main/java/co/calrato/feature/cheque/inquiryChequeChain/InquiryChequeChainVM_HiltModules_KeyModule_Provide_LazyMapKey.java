package co.calrato.feature.cheque.inquiryChequeChain;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class InquiryChequeChainVM_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Class name used as the lazy map key for the view model.
   */
  public static String lazyClassKeyName = "co.calrato.feature.cheque.inquiryChequeChain.InquiryChequeChainVM";

  // Keeps the type referenced. The string above must match its full name.
  static InquiryChequeChainVM keepFieldType;
}
