/*
 * Serializable request body that carries only the sayadId field for an issuer inquiry.
 */
package co.calrato.data.model.cheque.addCheque

import kotlinx.serialization.Serializable

@Serializable
data class InquiryIssuerRequestDto(
    val sayadId: String
)
