/*
 * Nine card states, used as the status of both card models.
 */
package co.calrato.domain.model.card

enum class CardStatusModel {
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
