/*
 * Names the seven transaction kinds a statement query can filter on. Each constant carries
 * persianName, a text label written as Unicode escapes, and apiName, which in every entry equals
 * the constant's own name, so name and apiName give the same string here. DepositStatementRequest
 * accepts at most one of these values.
 */
package co.calrato.domain.model.statement

enum class TransactionType(val persianName: String, val apiName: String) {
    PURCHASE("\u062e\u0631\u06cc\u062f", "PURCHASE"),                    // خرید
    BILLPAYMENT("\u067e\u0631\u062f\u0627\u062e\u062a \u0642\u0628\u0636", "BILLPAYMENT"),              // پرداخت قبض
    REVERSAL_SYSTEM("\u0627\u0628\u0637\u0627\u0644 \u0633\u06cc\u0633\u062a\u0645\u06cc", "REVERSAL_SYSTEM"),         // ابطال سیستمی
    REVERSAL_CUSTOM("\u0627\u0628\u0637\u0627\u0644 \u06a9\u0627\u0631\u0628\u0631", "REVERSAL_CUSTOM"),          // ابطال کاربر
    THIRDPARTY("\u0633\u0631\u0648\u06cc\u0633 \u0634\u062e\u0635 \u062b\u0627\u0644\u062b", "THIRDPARTY"),              // سرویس شخص ثالث
    FUNDTRANSFER("\u0627\u0646\u062a\u0642\u0627\u0644 \u0648\u062c\u0647", "FUNDTRANSFER"),               // انتقال وجه
    LOAN_PAYMENT("\u067e\u0631\u062f\u0627\u062e\u062a \u062a\u0633\u0647\u06cc\u0644\u0627\u062a \u0628\u0627 \u06a9\u0627\u0631\u062a", "LOAN_PAYMENT")   // پرداخت تسهیلات با کارت
}
