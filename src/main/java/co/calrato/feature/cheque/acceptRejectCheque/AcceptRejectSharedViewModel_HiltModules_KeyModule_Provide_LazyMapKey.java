/*
 * Supplies the string key for the KeyModule key-set entry, which is the fully qualified name of
 * AcceptRejectSharedViewModel.
 */
package co.calrato.feature.cheque.acceptRejectCheque;

public final class AcceptRejectSharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "co.calrato.feature.cheque.acceptRejectCheque.AcceptRejectSharedViewModel";

    static AcceptRejectSharedViewModel keepFieldType;
}
