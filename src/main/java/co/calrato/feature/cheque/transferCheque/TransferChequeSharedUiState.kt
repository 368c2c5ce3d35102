/*
 * Holds an immutable snapshot of receivers, the inquiry response and three error texts; defaults
 * give an empty list and nulls, and changes go through copy().
 */
package co.calrato.feature.cheque.transferCheque

import co.calrato.domain.model.cheque.InquiryTransferResponse
import co.calrato.feature.cheque.addCheque.addChequeReacivers.Receiver

data class TransferChequeSharedUiState(
    val receivers: List<Receiver> = emptyList(),
    val inquiryTransferResponse: InquiryTransferResponse? = null,
    val sayadIdError: String? = null,
    val nameError: String? = null,
    val nationalIdError: String? = null
)
