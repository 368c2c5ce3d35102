/*
 * Builds PersianDate values from a Calendar in the default time zone and compares their Jalali and
 * Gregorian fields, month lengths, formatting and string helpers. The checks sit on year and month
 * borders and on the leap day, where an off-by-one in the conversion would show. One check also
 * compares the date picker's own JalaliCalendar on the leap day.
 */
package co.calrato.core.persiandate

import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliCalendar
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

class PersianDateTest {

    /**
     * clear() zeroes the seconds and milliseconds, so only the given fields count. The month is
     * taken as 1-based here and shifted to Calendar's 0-based month.
     */
    private fun gregorian(year: Int, month: Int, day: Int, hour: Int = 10, minute: Int = 5): PersianDate =
        PersianDate(Calendar.getInstance().apply { clear(); set(year, month - 1, day, hour, minute) }.timeInMillis)

    private fun PersianDate.jalali() = Triple(shYear, shMonth, shDay)
    private fun PersianDate.gregorian() = Triple(grgYear, grgMonth, grgDay)

    @Test
    fun gregorianToJalaliAcrossNewYearAndLeapYears() {
        assertEquals(Triple(1403, 1, 1), gregorian(2024, 3, 20).jalali())
        // 1403 is a leap year: Esfand has a 30th day, and 1404 starts a day later.
        assertEquals(Triple(1403, 12, 30), gregorian(2025, 3, 20).jalali())
        assertEquals(Triple(1404, 1, 1), gregorian(2025, 3, 21).jalali())
        assertEquals(Triple(1357, 11, 22), gregorian(1979, 2, 11).jalali())
        // The first six Jalali months have 31 days and the seventh 30, so the sixth month's 31st
        // is followed by the seventh month's 1st.
        assertEquals(Triple(1403, 6, 31), gregorian(2024, 9, 21).jalali())
        assertEquals(Triple(1403, 7, 1), gregorian(2024, 9, 22).jalali())
        // The date pickers' own conversion agrees on the leap day.
        assertEquals(JalaliDate(1403, 12, 30), JalaliCalendar.gregorianToJalali(2025, 3, 20))
    }

    @Test
    fun jalaliToGregorianKeepsTimeOfDay() {
        // initJalaliDate sets only the date fields, so the hour and minute taken from the Calendar
        // remain.
        val date = gregorian(2020, 1, 1, hour = 14, minute = 30).initJalaliDate(1404, 1, 1)
        assertEquals(Triple(2025, 3, 21), date.gregorian())
        assertEquals(14, date.hour)
        assertEquals(30, date.minute)
        assertEquals(Triple(1404, 1, 1), date.jalali())
        // Esfand 29 of 1404, a common year, is the last day before the next year starts.
        assertEquals(Triple(2026, 3, 20), PersianDate().initJalaliDate(1404, 12, 29).gregorian())
    }

    @Test
    fun monthLengthsAndAddDay() {
        val date = PersianDate()
        assertEquals(31, date.getMonthLength(1404, 6))
        assertEquals(30, date.getMonthLength(1404, 7))
        // Esfand has 30 days in the leap year 1403 and 29 in 1404.
        assertEquals(30, date.getMonthLength(1403, 12))
        assertEquals(29, date.getMonthLength(1404, 12))
        // addDay from the leap day moves into month 1 of the next year.
        assertEquals(Triple(1404, 1, 1), gregorian(2025, 3, 20).addDay().jalali())
        // monthList is indexed from zero, while monthNameToOrdinal returns a 1-based month, so
        // index 2 gives 3.
        assertEquals(3, date.monthNameToOrdinal(date.monthList()[2]))
    }

    @Test
    fun formatsWithNamesAndEitherDigits() {
        // 2025-03-21 was a Friday.
        val date = gregorian(2025, 3, 21, hour = 9, minute = 7)
        // With ENGLISH digits the output uses Latin digits, and H and i pad the hour and minute to
        // two places.
        assertEquals(
            "1404/01/01 , 09:07",
            PersianDateFormat("Y/m/d , H:i", PersianDateFormat.PersianDateNumberCharacter.ENGLISH).format(date)
        )
        // The static format uses Persian digits by default.
        assertEquals("۱۴۰۴/۰۱/۰۱", PersianDateFormat.format(date, "Y/m/d"))
        assertEquals(
            "جمعه 01 فروردین 1404",
            PersianDateFormat("l d F Y", PersianDateFormat.PersianDateNumberCharacter.ENGLISH).format(date)
        )
        assertEquals("1403/12/30", "2025-03-20T10:00".toJalaliShortDate())
        // The result is the last two digits of the year followed by the two-digit month: year
        // 1404, month 01 gives "0401". An empty string gives null rather than throwing.
        assertEquals("0401", "2025-03-21T00:00:00".toJalaliMonthYearIso())
        assertEquals(null, "".toJalaliMonthYearIso())
    }
}
