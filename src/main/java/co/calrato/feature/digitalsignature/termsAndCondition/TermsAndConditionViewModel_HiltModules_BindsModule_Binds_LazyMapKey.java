/*
 * Holds the view model's class name as the string form of the lazy class key for the binds-module
 * map entry.
 */
package co.calrato.feature.digitalsignature.termsAndCondition;

public final class TermsAndConditionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "co.calrato.feature.digitalsignature.termsAndCondition.TermsAndConditionViewModel";

  static TermsAndConditionViewModel keepFieldType;
}
