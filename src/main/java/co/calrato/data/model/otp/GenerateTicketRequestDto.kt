/*
 * Ticket-generation request, where additionalInformations defaults to null and can be left out
 * when building it.
 */
package co.calrato.data.model.otp

import kotlinx.serialization.Serializable

@Serializable
data class GenerateTicketRequestDto(
    val mediaType: TicketMediaTypeDto,
    val additionalInformations: Map<String,String>? = null,
    val serviceInfoBean: ServiceInfoBean,
)
