/*
 * Supplies the string key for the KeyModule key-set entry, which is the fully qualified name of
 * AcceptRejectChequeViewModel.
 */
package co.calrato.feature.cheque.acceptRejectCheque;

public final class AcceptRejectChequeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "co.calrato.feature.cheque.acceptRejectCheque.AcceptRejectChequeViewModel";

    static AcceptRejectChequeViewModel keepFieldType;
}
