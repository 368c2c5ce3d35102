/*
 * Lists the e-payment states a card entity can hold, matched by name to domain constants.
 */
package co.calrato.data.model.card

enum class CardEpaymentStatusEntity {
    BlOCK,
    WARM,
    OK,
    INACTIVE;

}
