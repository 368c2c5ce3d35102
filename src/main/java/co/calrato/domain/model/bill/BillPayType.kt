package co.calrato.domain.model.bill

/**
 * Each value mirrors its constant name, so edit both together.
 */
enum class BillPayType(val value: String) {
    CARD_BILL_PAYMENT("CARD_BILL_PAYMENT"),            // پرداخت قبض با کارت
    DEPOSIT_BILL_PAYMENT("DEPOSIT_BILL_PAYMENT"),      // پرداخت قبض با سپرده
    DEPOSIT_BATCH_PAYMENT("DEPOSIT_BATCH_PAYMENT")     // پرداخت دسته‌ای
}
