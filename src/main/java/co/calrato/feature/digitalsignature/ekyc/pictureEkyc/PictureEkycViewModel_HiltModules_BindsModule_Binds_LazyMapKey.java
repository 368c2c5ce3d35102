/*
 * Holds PictureEkycViewModel's full class name as a string for the Binds map entry's lazy class
 * key, and keepFieldType keeps that type referenced.
 */
package co.calrato.feature.digitalsignature.ekyc.pictureEkyc;

public final class PictureEkycViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PictureEkycViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.digitalsignature.ekyc.pictureEkyc.PictureEkycViewModel";
}
