package co.calrato.feature.cheque.chequeBooks;

/**
 * This name string must stay equal to ChequeBookSharedViewModel's binary name if the class moves.
 */
public final class ChequeBookSharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The name of this ViewModel subclass.
   */
  public static String lazyClassKeyName = "co.calrato.feature.cheque.chequeBooks.ChequeBookSharedViewModel";

  /**
   * The type whose binary name is used for (@link #lazyClassKeyName).
   */
  @SuppressWarnings("unused")
  static ChequeBookSharedViewModel keepFieldType;
}
