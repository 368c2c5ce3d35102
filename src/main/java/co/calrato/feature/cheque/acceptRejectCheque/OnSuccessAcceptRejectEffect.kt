/*
 * Wraps a callback, so invoking the object with Unit simply runs that callback.
 */
package co.calrato.feature.cheque.acceptRejectCheque

private class OnSuccessAcceptRejectEffect(
    private val onSuccessAcceptReject: () -> Unit
) {

    suspend operator fun invoke(unit: Unit) {
        onSuccessAcceptReject()
    }
}
