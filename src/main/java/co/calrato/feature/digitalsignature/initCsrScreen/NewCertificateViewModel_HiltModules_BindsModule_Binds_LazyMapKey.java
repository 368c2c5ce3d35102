/*
 * Holds NewCertificateViewModel's full class name as a string for the Binds map entry's lazy class
 * key, and keepFieldType keeps that type referenced.
 */
package co.calrato.feature.digitalsignature.initCsrScreen;

public final class NewCertificateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NewCertificateViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.digitalsignature.initCsrScreen.NewCertificateViewModel";
}
