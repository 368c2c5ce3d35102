package co.calrato.feature.kartabl.timeline;

public final class KartablTimelineViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The string below must equal the view model's fully qualified name, or keyed lookups miss.
   */
  static KartablTimelineViewModel keepFieldType;

  /**
   * The fully qualified class name that can be used as a key for a multibinding map.
   */
  public static String lazyClassKeyName = "co.calrato.feature.kartabl.timeline.KartablTimelineViewModel";
}
