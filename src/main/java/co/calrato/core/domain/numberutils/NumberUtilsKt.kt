/*
 * Splits the value into three-digit groups from the low end, names each nonzero group with a local
 * helper plus its scale word, then joins the groups most significant first.
 */
@file:JvmName("NumberUtilsKt")

package co.calrato.core.domain.numberutils

// Spells out a non-negative number in Persian words, grouped by thousands.
fun numberToWords(number: Long): String {
    if (number == 0L) return "صفر"

    val ones = arrayOf(
        "", "یک", "دو", "سه", "چهار", "پنج", "شش", "هفت", "هشت", "نه",
        "ده", "یازده", "دوازده", "سیزده", "چهارده", "پانزده", "شانزده", "هفده", "هجده", "نوزده"
    )
    val tens = arrayOf("", "", "بیست", "سی", "چهل", "پنجاه", "شصت", "هفتاد", "هشتاد", "نود")
    val hundreds = arrayOf(
        "", "صد", "دویست", "سیصد", "چهارصد",
        "پانصد", "ششصد", "هفتصد", "هشتصد", "نهصد"
    )
    val scales = arrayOf(
        "", "هزار", "میلیون", "میلیارد",
        "تریلیون", "کادریلیون", "کوینتیلیون"
    )

    // Builds hundreds, then tens, then ones, adding the joiner only when a remainder follows; 115
    // gives hundreds[1], then ones[15].
    fun threeDigitToWords(n: Int): String {
        if (n == 0) return ""
        val sb = StringBuilder()
        var num = n
        if (num >= 100) {
            sb.append(hundreds[num / 100])
            num %= 100
            if (num > 0) sb.append(" و ")
        }
        if (num >= 20) {
            sb.append(tens[num / 10])
            num %= 10
            if (num > 0) sb.append(" و ")
        }
        if (num > 0) {
            sb.append(ones[num])
        }
        return sb.toString()
    }

    val parts = mutableListOf<String>()
    var current = number
    var scaleIndex = 0
    // For 1234, chunk 234 takes scale 0 and then 1 takes scales[1]; Long.MAX_VALUE needs seven
    // groups, matching the seven scales, and negative input skips the loop.
    while (current > 0) {
        val chunk = (current % 1000).toInt()
        if (chunk != 0) {
            val chunkStr = threeDigitToWords(chunk)
            val scale = scales[scaleIndex]
            parts.add(chunkStr + (if (scale.isNotEmpty()) " $scale" else ""))
        }
        current /= 1000
        scaleIndex++
    }

    return parts.reversed().joinToString(" و ")
}
