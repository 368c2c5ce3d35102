/*
 * Lists three loan payment kinds, each pairing an apiName string that matches its constant with a
 * Persian display label.
 */
package co.calrato.domain.model.loan

enum class LoanPaymentType(val apiName: String, val persianName: String) {
    DEBT("DEBT","بدهی سررسید شده"),
    SETTLEMENT("SETTLEMENT","تسویه کامل"),
    CUSTOM("CUSTOM","مبلغ دلخواه")
}
