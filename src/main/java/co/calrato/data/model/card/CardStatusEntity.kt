/*
 * Card states that asEntity parses from the response status string.
 */
package co.calrato.data.model.card

enum class CardStatusEntity {
    OK,
    HOT,
    WARM,
    BLOCKED,
    CAPTURED,
    EXPIRED,
    INACTIVE,
    SETTLEMENT,
    CLOSED
}
