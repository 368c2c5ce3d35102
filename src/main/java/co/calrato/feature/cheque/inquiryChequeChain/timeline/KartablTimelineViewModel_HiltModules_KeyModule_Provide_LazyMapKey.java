package co.calrato.feature.cheque.inquiryChequeChain.timeline;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class KartablTimelineViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Class name used as the lazy map key for the view model.
   */
  public static String lazyClassKeyName = "co.calrato.feature.cheque.inquiryChequeChain.timeline.KartablTimelineViewModel";

  // The string above must match this type's full name, and this field keeps the type referenced.
  static KartablTimelineViewModel keepFieldType;
}
