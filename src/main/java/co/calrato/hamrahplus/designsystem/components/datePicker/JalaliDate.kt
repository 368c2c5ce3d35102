package co.calrato.hamrahplus.designsystem.components.datePicker

import co.calrato.core.persiandate.PersianDate

/** A Jalali calendar day as the pickers give it: month 1..12, day 1..31. */
data class JalaliDate(val year: Int, val month: Int, val day: Int) {

    /** This day at the current time of day, or null when it is no day of its year. */
    fun asPersianDate(): PersianDate? {
        val persianDate = PersianDate()
        if (month !in 1..12 || day !in 1..persianDate.getMonthLength(year, month)) return null
        return persianDate.initJalaliDate(year, month, day)
    }

    /** As the date fields show it: 1403/05/09. */
    override fun toString() = "%04d/%02d/%02d".format(year, month, day)
}
