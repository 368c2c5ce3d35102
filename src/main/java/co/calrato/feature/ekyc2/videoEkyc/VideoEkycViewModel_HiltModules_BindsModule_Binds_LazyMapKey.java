/*
 * Class-name string that serves as the lazy map key for VideoEkycViewModel's binding.
 */
package co.calrato.feature.ekyc2.videoEkyc;

public final class VideoEkycViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.ekyc2.videoEkyc.VideoEkycViewModel";

  static VideoEkycViewModel keepFieldType;
}
