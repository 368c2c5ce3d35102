/*
 * Holds IdentityCheckViewModel's fully qualified name, which serves as the string form of the
 * KeyModule lazy map key.
 */
package co.calrato.feature.forgetpassword.identitycheck;

public final class IdentityCheckViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static IdentityCheckViewModel keepFieldType;

  public static String lazyClassKeyName = "co.calrato.feature.forgetpassword.identitycheck.IdentityCheckViewModel";
}
