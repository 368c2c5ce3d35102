/*
 * Data class wrapping the single sayadId string used as this inquiry's input.
 */
package co.calrato.domain.model.cheque.sayadInquiryHolder

data class SayadInquiryHolderRequest(
    val sayadId: String,
)
