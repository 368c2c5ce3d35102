/*
 * Fixed set of states a Deposit carries in its depositStatus field.
 */
package co.calrato.domain.model.deposit

enum class DepositStatus {
    OPEN,
    CLOSE,
    NEGATIVE_BLOCK,
    POSITIVE_BLOCK,
    BLOCK,
    RESTING,
    OLD,
    OPENING,
}
