/*
 * Internal suspend handler that receives a reject-transfer response together with an onBackPressed
 * callback.
 */
package co.calrato.feature.cheque.transferCheque.detail

import co.calrato.domain.model.cheque.RejectTransferChequeResponse

internal suspend fun handleRejectTransferResponse(
    response: RejectTransferChequeResponse,
    onBackPressed: () -> Unit,
) {
    // The response is not handled.
}
