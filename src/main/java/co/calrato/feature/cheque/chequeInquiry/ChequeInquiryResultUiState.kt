/*
 * Holds one loading flag, false by default, for the inquiry result.
 */
package co.calrato.feature.cheque.chequeInquiry

data class ChequeInquiryResultUiState(
    val loading: Boolean = false
)
