/*
 * Holds VideoEkycViewModel's full class name as a string for the KeyModule map entry's lazy class
 * key, and keepFieldType keeps that type referenced.
 */
package co.calrato.feature.digitalsignature.ekyc.videoEkyc;

public final class VideoEkycViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VideoEkycViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.digitalsignature.ekyc.videoEkyc.VideoEkycViewModel";
}
