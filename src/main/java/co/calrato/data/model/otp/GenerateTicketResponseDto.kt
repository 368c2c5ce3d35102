/*
 * Ticket-generation response holding only a mobile number, which may be null.
 */
package co.calrato.data.model.otp

import kotlinx.serialization.Serializable

@Serializable
data class GenerateTicketResponseDto(
    val mobileNumber: String?,
)
