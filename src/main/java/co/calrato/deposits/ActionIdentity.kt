package co.calrato.deposits

/**
 * Names five kinds of action as fixed enum constants.
 */
enum class ActionIdentity {
    BILL_PAYMENT,
    CARD_REISSUANCE,
    BILL,
    MONEY_TRANSFER,
    PURCHASE_CHARGE,
}
