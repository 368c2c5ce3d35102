/*
 * Builds a list of every day from a start date to an end date, both included, in the Jalali
 * calendar, and answers which years, months and days it contains. The list is filled once in init,
 * and the query methods only read it.
 */
package co.calrato.hamrahplus.designsystem.components.datePicker

import co.calrato.core.persiandate.PersianDate

class RangeDateHelper(
    startDate: PersianDate,
    endDate: PersianDate,
) {
    val allRange: MutableList<PersianDate> = mutableListOf()

    init {
        // Copy the start date, because addDay below moves this object forward one day at a time.
        val start = PersianDate(startDate.time)
        // The end is inclusive, and an end before the start leaves the list empty.
        while (start.time <= endDate.time) {
            val year = start.shYear
            val monthOfYear = start.shMonth
            val day =
                start.shDay
            val dateTime = PersianDate().initJalaliDate(year, monthOfYear, day)
            allRange.add(dateTime)

            start.addDay()
        }
        allRange.sortBy { it.time }
    }

    /**
     * Returns each distinct year once, in ascending order.
     */
    fun getAvailableYears(): List<Int> = allRange.groupBy { it.shYear }.keys.toList().sortedBy { it }

    /**
     * Returns a pair: the month numbers and the month names of one year, each in the order first
     * met in the sorted range.
     */
    fun getAvailableMonth(year: Int): Pair<List<Int>, List<String>> =
        allRange.filter { it.shYear == year }.groupBy { it.shMonth }.keys.toList() to
            allRange.filter { it.shYear == year }.groupBy { it.monthName }.keys.toList()

    /**
     * Returns the distinct days of one month, or an empty list when that year and month are not in
     * the range.
     */
    fun getAvailableDay(year: Int, month: Int): List<Int> =
        allRange.filter { it.shYear == year && it.shMonth == month }.groupBy { it.shDay }.keys
            .toList()

}
