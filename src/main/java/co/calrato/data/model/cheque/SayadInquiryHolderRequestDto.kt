/*
 * Serializable request body carrying only a non-null Sayad ID for a holder inquiry.
 */
package co.calrato.data.model.cheque

import kotlinx.serialization.Serializable

@Serializable
data class SayadInquiryHolderRequestDto(
    val sayadId: String,
)
