/*
 * Records the fully qualified PictureEkycViewModel name that keys its entry in the view-model key
 * set.
 */
package co.calrato.feature.ekyc2.pictureEkyc;

public final class PictureEkycViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.ekyc2.pictureEkyc.PictureEkycViewModel";

  static PictureEkycViewModel keepFieldType;
}
