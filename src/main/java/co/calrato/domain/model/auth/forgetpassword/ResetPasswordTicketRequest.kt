/*
 * Bundles a ticket media type, a ticket service type and a national code.
 */
package co.calrato.domain.model.auth.forgetpassword

import co.calrato.domain.model.auth.TicketMediaType
import co.calrato.domain.model.auth.TicketServiceType

data class ResetPasswordTicketRequest(
    val ticketMediaType: TicketMediaType,
    val ticketServiceType: TicketServiceType = TicketServiceType.RESET_STATIC_PASSWORD,
    val nationalCode: String
)
