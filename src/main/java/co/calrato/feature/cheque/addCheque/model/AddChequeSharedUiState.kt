/*
 * Immutable state for the add-cheque flow: the chosen receivers, the Sayad inquiry result, the due
 * date and per-field error messages, each null or empty until set.
 */
package co.calrato.feature.cheque.addCheque.model

import co.calrato.domain.model.cheque.addCheque.ChequeInquiryIssuerResponse
import co.calrato.feature.cheque.addCheque.addChequeReacivers.Receiver
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate

data class AddChequeSharedUiState(
    val receivers: List<Receiver> = emptyList(),
    val sayadInquiryResponse: ChequeInquiryIssuerResponse? = null,
    val dueDate: JalaliDate? = null,
    val sayadIdError: String? = null,
    val balanceError: String? = null,
    val detailError: String? = null
)
