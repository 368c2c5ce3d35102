/*
 * Immutable detail-screen state; its defaults describe an idle screen with no inquiry, no error
 * and both sheets hidden.
 */
package co.calrato.feature.cheque.giveBack.detail

import co.calrato.domain.model.cheque.ChequeInquiryCommon

data class GiveBackChequeDetailUiState(
    val inquiryGiveBackResponse: ChequeInquiryCommon? = null,
    val isLoading: Boolean = false,
    val isVisibleSheetState: Boolean = false,
    val rejectGiveBackError: String? = null,
    val isVisibleGiveBackSheetState: Boolean = false,
)
