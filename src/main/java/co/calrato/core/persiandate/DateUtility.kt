/*
 * Turns Gregorian date strings into Jalali text through PersianDate. Each converter parses with
 * SimpleDateFormat and returns null when parsing fails. It then formats the Jalali fields. Parsing
 * uses the device time zone except for the UTC-suffixed patterns.
 */
package co.calrato.core.persiandate

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Builds yearMonth with the month padded, so year 1403, month 1 gives "140301".
 */
fun String.toJalaliMonthYear(): String? {
    val gregorianDate = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    // SimpleDateFormat.parse reads only a prefix, so "2024-03-21T10:00" still parses here as
    // midnight.
    val parsedDate = try {
        gregorianDate.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } ?: return null
    val jalali = PersianDate(parsedDate.time)
    return "${jalali.shYear}${jalali.shMonth.toString().padStart(2, '0')}"
}
fun String.toJalaliDateTime(): String? {
    val gregorianDateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    val dateTime = try {
        gregorianDateTime.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } ?: return null
    val jalali = PersianDate(dateTime.time)
    return "${jalali.shYear}/${jalali.shMonth.toString().padStart(2, '0')}/${jalali.shDay.toString().padStart(2, '0')}, " +
            "${jalali.hour.toString().padStart(2, '0')}:${jalali.minute.toString().padStart(2, '0')}:${jalali.second.toString().padStart(2, '0')}"
}

fun String.toJalaliShortDate(): String? {
    val formats = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        "yyyy-MM-dd'T'HH:mm",
        "yyyy-MM-dd"
    )

    // The first pattern that parses wins, so order matters. "2024-03-21T10:00:00Z" fails the
    // millisecond pattern and matches the second. The final date-only pattern accepts any input
    // that begins with a date.
    val parsedDate = formats.firstNotNullOfOrNull { format ->
        SimpleDateFormat(format, Locale.US).apply {
            // Only the patterns ending in a literal Z are read as UTC.
            if (format.contains("Z")) {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        }.let { formatter ->
            try {
                formatter.parse(this)
            } catch (e: Exception) {
                null
            }
        }
    } ?: return null

    val jalali = PersianDate(parsedDate.time)
    return PersianDateFormat("Y/m/d", PersianDateFormat.PersianDateNumberCharacter.ENGLISH).format(jalali)
}
fun String.toJalaliDate(): String? {
    val gregorianDateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US)
    val dateTime = try {
        gregorianDateTime.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } ?: return null

    val jalali = PersianDate(dateTime.time)

    val format = PersianDateFormat("H:i \u060cl\u060c F d Y", PersianDateFormat.PersianDateNumberCharacter.ENGLISH)


    return format.format(jalali)
}
fun String.toJalaliMonthYearIso(): String? {
    // Input shorter than ten characters is taken whole, and fails to parse below.
    val isoDate = take(10) // فقط 10 کاراکتر اول
    val isoFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val parsedDate = try {
        isoFormat.parse(isoDate)
    } catch (e: Exception) {
        null
    } ?: return null

    val jDate = PersianDate(parsedDate.time)
    // Yields two-digit year plus month, so year 1403, month 1 gives "0301".
    return java.lang.String.format("%02d%s", jDate.shYear % 100, jDate.shMonth.toString()
        .padStart(2, '0'))
}
/**
 * Truncates toward zero using 86,400,000 ms days and 30-day months. A date 75 days ahead gives 2,
 * and past dates give negative counts.
 */
fun monthUntilDate(date: Date): Long {
    val nowCal = Date()
    val diffMs = date.time - nowCal.time
    val days       = diffMs / (1000 * 60 * 60 * 24)
    val months       = days / 30

    return months
}
