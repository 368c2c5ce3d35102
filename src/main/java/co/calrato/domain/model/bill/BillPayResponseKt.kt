/*
 * Renders a bill payment result as a seven-line Persian receipt, one labelled field per line, with
 * the amount labelled in rials.
 */
package co.calrato.domain.model.bill

fun BillPayResponse.toPersianFormattedText(): String {
    // appendLine also ends the last field with a line break, so the text has a trailing newline.
    return buildString {
        appendLine("مبلغ: $amount ریال")
        appendLine("شناسه قبض: $billId")
        appendLine("شناسه پرداخت: $payId")
        appendLine("تاریخ و ساعت تراکنش: $date")
        appendLine("نوع قبض: $billType")
        appendLine("شماره سپرده: $depositNumber")
        appendLine("کد رهگیری: $referralNumber")
    }
}
