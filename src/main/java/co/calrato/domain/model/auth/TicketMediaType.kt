/*
 * Enumerates three TicketMediaType values: SMS, EMAIL and IM.
 */
package co.calrato.domain.model.auth

enum class TicketMediaType{
    SMS,
    EMAIL,
    IM
}
