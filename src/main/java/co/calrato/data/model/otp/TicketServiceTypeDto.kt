package co.calrato.data.model.otp

enum class TicketServiceTypeDto {

    BATCH_TRANSFER, //انتقال دسته ای وجه
    NORMAL_TRANSFER, //انتقال صفحه معمولی وجه
    AUTO_TRANSFER, //انتقال وجه برای ترابرد
    SATNA,
    NORMAL_ACH_TRANSFER,
    BATCH_ACH_TRANSFER, //پایا دسته ای
    AUTO_ACH_TRANSFER, //پایا برای ترابرد
    PAY_LOAN,
    PAY_BILL,
    PURCHASE_BONDS,
    SETTLE_BONDS,
    DEPOSIT_BILL_PAYMENT,
    DEPOSIT_BATCH_PAYMENT,
    DEPOSIT_TO_CARD_TRANSFER,  //انتقال از حساب یا متمم حساب به کارت یا به سپرده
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
    BULK_ACH_TRANSFER //پایا دسته ای حقوق

}
