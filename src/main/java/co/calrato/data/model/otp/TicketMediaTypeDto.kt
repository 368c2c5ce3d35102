/*
 * Serializable enum of three media type values: SMS, EMAIL and IM.
 */
package co.calrato.data.model.otp

import kotlinx.serialization.Serializable

@Serializable
enum class TicketMediaTypeDto {
    SMS, EMAIL, IM
}
