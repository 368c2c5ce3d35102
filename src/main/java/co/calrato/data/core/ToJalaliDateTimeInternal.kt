package co.calrato.data.core

import kotlin.math.floor
import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Throws if isoString is not a valid ISO instant; the result follows the device's current time
 * zone.
 */
fun toJalaliDateTimeInternal(isoString: String): String {
    val instant = Instant.parse(isoString)
    val tz = TimeZone.currentSystemDefault()
    val localDateTime = instant.toLocalDateTime(tz)

    // Convert Gregorian to Jalali (Solar Hijri)
    val (jYear, jMonth, jDay) =
        gregorianToJalali(
            localDateTime.year,
            localDateTime.monthNumber,
            localDateTime.dayOfMonth,
        )

    val datePart = "%04d/%02d/%02d".format(jYear, jMonth, jDay)
    val timePart = "%02d:%02d".format(localDateTime.hour, localDateTime.minute)

    // The date and time are joined by an Arabic comma.
    return "$datePart، $timePart"
}

// List of day counts for Gregorian months
private val GREGORIAN_MONTHS = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)

// List of day counts for Jalali months
private val JALALI_MONTHS = intArrayOf(31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29)

// Gregorian leap year rule
fun isLeapYear(year: Int): Boolean {
    return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)
}

// Pure Kotlin implementation of Gregorian -> Jalali
fun gregorianToJalali(
    gYear: Int,
    gMonth: Int,
    gDay: Int,
): Triple<Int, Int, Int> {
    // 1. Convert Gregorian to a day count
    val gm = gMonth - 1
    var gd = gDay - 1
    var gy = gYear

    // Calculate days since the start of 1600
    var gDayNo = 365 * (gy - 1600)
    gDayNo += floor((gy - 1597) / 4.0).toInt()
    gDayNo -= floor((gy - 1501) / 100.0).toInt()
    gDayNo += floor((gy - 1201) / 400.0).toInt()
    gDayNo += gd

    for (i in 0 until gm) {
        gDayNo += GREGORIAN_MONTHS[i]
    }

    // Adjust for Feb if leap year
    if (gm > 1 && isLeapYear(gy)) {
        // The leap day counts only once the date is past February.
        gDayNo++
    }

    // 2. Convert Days to Jalali
    val jDayNo = gDayNo - 79

    // 33-year cycles of 12053 days, then 4-year groups of 1461 days
    val jNp = floor(jDayNo / 12053.0).toInt()
    val jDayNoRem = jDayNo % 12053

    var jy = 979 + (33 * jNp) + (4 * floor(jDayNoRem / 1461.0).toInt())
    var jDayNoRemNum = jDayNoRem % 1461

    // The first year of each 4-year group has 366 days, the rest 365
    if (jDayNoRemNum >= 366) {
        // Subtracting one absorbs the group's 366-day first year: remainder 366 gives jy + 1 and
        // day 0 of that year.
        jy += floor((jDayNoRemNum - 1).toDouble() / 365).toInt()
        jDayNoRemNum = (jDayNoRemNum - 1) % 365
    }

    var jm = 0
    // Only eleven months are checked, so the twelfth takes whatever days remain.
    for (i in 0 until 11) {
        if (jDayNoRemNum < JALALI_MONTHS[i]) {
            break
        }
        jDayNoRemNum -= JALALI_MONTHS[i]
        jm++
    }
    val jd = jDayNoRemNum + 1

    return Triple(jy, jm + 1, jd)
}
