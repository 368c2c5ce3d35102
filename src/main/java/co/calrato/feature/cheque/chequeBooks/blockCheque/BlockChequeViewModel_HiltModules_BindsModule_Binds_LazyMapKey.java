package co.calrato.feature.cheque.chequeBooks.blockCheque;

/**
 * This name string must stay equal to BlockChequeViewModel's binary name if the class moves.
 */
public final class BlockChequeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The name of this ViewModel subclass.
   */
  public static String lazyClassKeyName = "co.calrato.feature.cheque.chequeBooks.blockCheque.BlockChequeViewModel";

  /**
   * The type whose binary name is used for (@link #lazyClassKeyName).
   */
  @SuppressWarnings("unused")
  static BlockChequeViewModel keepFieldType;
}
