/*
 * Card kinds parsed from the response type; a null type defaults to DEBIT.
 */
package co.calrato.data.model.card

enum class CardTypeEntity {
    DEBIT,
    CREDIT,
    GIFT,
    CORPORATION,
    LOAN,
    DEPOSIT
}
