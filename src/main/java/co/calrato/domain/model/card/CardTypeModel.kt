/*
 * Six card categories; CardModel allows a null type, BasicCardModel does not.
 */
package co.calrato.domain.model.card

enum class CardTypeModel {
    DEBIT,
    CREDIT,
    GIFT,
    CORPORATION,
    LOAN,
    DEPOSIT
}
