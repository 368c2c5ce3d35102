/*
 * Holds the class name used as the lazy map key for the PictureEkycViewModel binding.
 */
package co.calrato.feature.ekyc2.pictureEkyc;

public final class PictureEkycViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.ekyc2.pictureEkyc.PictureEkycViewModel";

  static PictureEkycViewModel keepFieldType;
}
