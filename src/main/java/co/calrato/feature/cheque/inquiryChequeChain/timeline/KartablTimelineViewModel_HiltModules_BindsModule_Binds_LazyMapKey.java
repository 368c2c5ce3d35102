package co.calrato.feature.cheque.inquiryChequeChain.timeline;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class KartablTimelineViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Class name used as the lazy map key for the view model.
   */
  public static String lazyClassKeyName = "co.calrato.feature.cheque.inquiryChequeChain.timeline.KartablTimelineViewModel";

  // The key string above must equal this type's full name. The field is never assigned here.
  static KartablTimelineViewModel keepFieldType;
}
