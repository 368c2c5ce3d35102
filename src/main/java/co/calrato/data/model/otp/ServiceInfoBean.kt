/*
 * Serializable service entry carrying an amount, custom name, destination, resource detail and
 * ticket type, each nullable so absent fields decode.
 */
package co.calrato.data.model.otp

import kotlinx.serialization.Serializable

@Serializable
data class ServiceInfoBean(
    val amount : Double?,
    val customServiceName : String?,
    val serviceDestinationDetail : ServiceDestinationDetail?,
    val serviceResourceDetail : ServiceResourceDetail?,
    val ticketServiceType : TicketServiceTypeDto?,
)
