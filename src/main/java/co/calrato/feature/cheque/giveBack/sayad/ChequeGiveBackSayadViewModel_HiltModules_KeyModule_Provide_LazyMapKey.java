package co.calrato.feature.cheque.giveBack.sayad;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChequeGiveBackSayadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Class name used as the lazy map key for the view model.
   */
  public static String lazyClassKeyName = "co.calrato.feature.cheque.giveBack.sayad.ChequeGiveBackSayadViewModel";

  // The key string above must stay equal to this type's full name. This typed field only keeps the
  // type referenced.
  static ChequeGiveBackSayadViewModel keepFieldType;
}
