package co.calrato.feature.cheque.chequeBooks.chequeBook;

/**
 * This name string must stay equal to ChequeBookViewModel's binary name if the class moves.
 */
public final class ChequeBookViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The name of this ViewModel subclass.
   */
  public static String lazyClassKeyName = "co.calrato.feature.cheque.chequeBooks.chequeBook.ChequeBookViewModel";

  /**
   * The type whose binary name is used for (@link #lazyClassKeyName).
   */
  @SuppressWarnings("unused")
  static ChequeBookViewModel keepFieldType;
}
