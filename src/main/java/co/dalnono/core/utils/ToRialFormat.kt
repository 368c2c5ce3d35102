package co.dalnono.core.utils

import androidx.core.text.BidiFormatter

import co.calrato.core.domain.numberutils.numberToWords

import java.util.Locale
import kotlin.math.absoluteValue

private const val RIAL_SYMBOL = "ریال"
private const val TOMAN_SYMBOL = "تومان"

/** اگر متن ورودی عدد واقعی نبود، همون متن اصلی رو برگردون */
fun String.toRialFormat(): String =
    if (isBlank()) this else replace(",", "")
        .trim()
        .normalizeDigits()
        .toDoubleOrNull()
        ?.let { value ->
            val formatted = java.lang.String.format(Locale.US, "%,d", value.toLong()) +
                    " $RIAL_SYMBOL"
            // Non-numeric input falls through to the elvis and comes back unchanged. Fractions are
            // truncated, not rounded: "۱۲۳۴۵۶۷.۹" becomes "1,234,567 ریال".
            BidiFormatter.getInstance()     // ماندن جهت متن، اعداد چپ‌چین / متن راست‌چین
                .unicodeWrap(formatted)
        } ?: this

fun Number?.toRialFormat(): String = this?.toString()?.toRialFormat() ?: ""
/** فارسی واژه کامل تومان؛ مثال ۱۵۰۰۰،۰۰۰ → «یک میلیون و پانصد هزار تومان» */
fun Number?.toTomanText(): String {
    if (this == null) return ""

    // ← تبدیل ریال به تومان
    val toman = this.toLong() / 10

    val words = if (toman == 0L) "صفر" else {
        val positive = toman.absoluteValue
        val w = numberToWords(positive)
        if (toman < 0) "منفی $w" else w
    }
    return "$words $TOMAN_SYMBOL".trim()
}



/** جایگزینی ارقام فارسی ۰–۹ و عربی ٠–٩ با انگلیسی معادل */
private fun String.normalizeDigits(): String {
    val fa = arrayOf("۰","۱","۲","۳","۴","۵","۶","۷","۸","۹")
    val ar = arrayOf("٠","١","٢","٣","٤","٥","٦","٧","٨","٩")
    var res = this
    // The array index is the digit's value, so the order must stay 0 to 9.
    fa.forEachIndexed { i, c -> res = res.replace(c, i.toString()) }
    ar.forEachIndexed { i, c -> res = res.replace(c, i.toString()) }
    return res
}
