/*
 * Fixed set of four electronic payment states for a card.
 */
package co.calrato.domain.model.card

enum class CardEpaymentStatusModel {
    BlOCK,
    WARM,
    OK,
    INACTIVE
}
