/*
 * An immutable snapshot of the cheque inquiry screen, changed only through copy so that untouched
 * fields carry over.
 */
package co.calrato.feature.cheque.chequeInquiry

import co.calrato.domain.model.cheque.ChequeInquiryCommon

data class ChequeInquiryUiState(
    val selectedTab: Section = Section.Issuer,
    val inquiryResponse: ChequeInquiryCommon? = null,
    val isRefreshing : Boolean = false,
    val sayadIdError : String? = null
)
