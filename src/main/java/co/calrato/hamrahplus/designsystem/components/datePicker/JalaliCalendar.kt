/*
 * Converts Gregorian dates to Jalali by counting days since 1 January 1600, then splitting that
 * count into 33-year and 4-year blocks, single years and table-based month lengths.
 */
package co.calrato.hamrahplus.designsystem.components.datePicker

object JalaliCalendar {
    private val gDaysInMonth = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
    private val jDaysInMonth = intArrayOf(31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29)

    // Converts a Gregorian date to Jalali; the last month takes any remaining day, such as the 30th of a leap year.
    fun gregorianToJalali(gYear: Int, gMonth: Int, gDay: Int): JalaliDate {
        val m = gMonth - 1
        val d = gDay - 1
        // Days from 1 January 1600 to 1 January of gYear, leap days included; for 1601 it is 365 +
        // 1 - 1 + 1 = 366.
        var gDayNo =
            365 * (gYear - 1600) + ((gYear - 1600 + 3) / 4) - ((gYear - 1600 + 99) / 100) + ((gYear - 1600 + 399) / 400)
        for (i in 0 until m) gDayNo += gDaysInMonth[i]
        // February 29 counts only from March on in a Gregorian leap year.
        if (m > 1 && ((gYear % 4 == 0 && gYear % 100 != 0) || (gYear % 400 == 0))) gDayNo++
        gDayNo += d
        var jDayNo = gDayNo - 79
        val jNp = jDayNo / 12053
        jDayNo %= 12053
        var jY = 979 + 33 * jNp + 4 * (jDayNo / 1461)
        jDayNo %= 1461
        // In each 1461-day block the first year has 366 days and the rest 365.
        if (jDayNo >= 366) {
            jY += ((jDayNo - 1) / 365)
            jDayNo = ((jDayNo - 1) % 365)
        }
        var jM = 0
        var jD = 0
        for (i in 0 until 12) {
            val days = jDaysInMonth[i]
            if (jDayNo < days || i == 11) {
                jM = i + 1
                jD = jDayNo + 1
                break
            } else {
                jDayNo -= days
            }
        }
        return JalaliDate(jY, jM, jD)
    }
}
