/*
 * Immutable UI snapshot, replaced through copy; both fields start as null.
 */
package co.calrato.feature.cheque.giveBack

import co.calrato.domain.model.cheque.giveBack.InquiryGiveBackResponse

data class GiveBackChequeSharedUiState(
    val inquiryGiveBackResponse: InquiryGiveBackResponse? = null,
    val sayadIdError:String? = null
)
