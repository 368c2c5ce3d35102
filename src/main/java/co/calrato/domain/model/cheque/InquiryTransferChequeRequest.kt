/*
 * Carries only a cheque's Sayad ID for a transfer inquiry.
 */
package co.calrato.domain.model.cheque

data class InquiryTransferChequeRequest(
    val sayadId: String
)
