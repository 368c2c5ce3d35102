package co.calrato.feature.cheque.giveBack.sayad;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChequeGiveBackSayadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Class name used as the lazy map key for the view model.
   */
  public static String lazyClassKeyName = "co.calrato.feature.cheque.giveBack.sayad.ChequeGiveBackSayadViewModel";

  // The string above must equal this class's full name. This field keeps that type referenced and
  // is never assigned here.
  static ChequeGiveBackSayadViewModel keepFieldType;
}
