/*
 * Fully qualified VideoEkycViewModel name keying its entry in Hilt's view-model key set.
 */
package co.calrato.feature.ekyc2.videoEkyc;

public final class VideoEkycViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.ekyc2.videoEkyc.VideoEkycViewModel";

  static VideoEkycViewModel keepFieldType;
}
