/*
 * Enumerates twenty-six TicketServiceType values spanning transfers, payments, bond operations,
 * login and signup; any code relying on ordinal or name breaks if entries are reordered or
 * renamed.
 */
package co.calrato.domain.model.auth

enum class TicketServiceType {
    BATCH_TRANSFER,
    NORMAL_TRANSFER,
    AUTO_TRANSFER,
    SATNA,
    NORMAL_ACH_TRANSFER,
    BATCH_ACH_TRANSFER,
    AUTO_ACH_TRANSFER,
    PAY_LOAN,
    PAY_BILL,
    PURCHASE_BONDS,
    SETTLE_BONDS,
    DEPOSIT_BILL_PAYMENT,
    DEPOSIT_BATCH_PAYMENT,
    DEPOSIT_TO_CARD_TRANSFER,
    APPROVE_KARTABL,
    EXECUTE_KARTABL,
    LOGIN,
    SIGNUP,
    RESET_STATIC_PASSWORD,
    TWO_PHASE_LOGIN,
    TOPUP_MOBILE_BY_DEPOSIT,
    DEPOSIT_PAYMENT,
    CUSTOM,
    INAUGURATE_DEPOSIT,
    POL_PAYMENT,
    BULK_ACH_TRANSFER,

}
