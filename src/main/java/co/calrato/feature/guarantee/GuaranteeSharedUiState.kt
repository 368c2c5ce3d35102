/*
 * Holds the guarantee screen's shared state: the inquiry loading flag, the last inquiry result and
 * the current error for the code field.
 */
package co.calrato.feature.guarantee

import co.calrato.domain.model.guarantee.GuaranteeResponse

data class GuaranteeSharedUiState(
    val loadingInquirySepamCode: Boolean = false,
    val sepamInquiryResponse: GuaranteeResponse? = null,
    val sepamCodeError: String? = null
)
