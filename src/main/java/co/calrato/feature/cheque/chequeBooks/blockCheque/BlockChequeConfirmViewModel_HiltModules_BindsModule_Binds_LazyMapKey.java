package co.calrato.feature.cheque.chequeBooks.blockCheque;

/**
 * This name string must stay equal to BlockChequeConfirmViewModel's binary name if the class
 * moves.
 */
public final class BlockChequeConfirmViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The name of this ViewModel subclass.
   */
  public static String lazyClassKeyName = "co.calrato.feature.cheque.chequeBooks.blockCheque.BlockChequeConfirmViewModel";

  /**
   * The type whose binary name is used for (@link #lazyClassKeyName).
   */
  @SuppressWarnings("unused")
  static BlockChequeConfirmViewModel keepFieldType;
}
