@file:JvmName("CardFormatKt")

package co.calrato.core.domain.numberutils

// Splits a 16-digit card number into groups of four; other lengths are returned unchanged.
fun String.asCardFormat(separator: String = "-"): String {
    // 1234567812345678 becomes 1234-5678-1234-5678 with the default separator.
    return takeIf { it.length == 16 }?.chunked(4)?.joinToString(separator) ?: this
}
