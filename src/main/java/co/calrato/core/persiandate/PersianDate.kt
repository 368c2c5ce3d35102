package co.calrato.core.persiandate

import java.util.Calendar
import java.util.Date
import kotlin.time.Instant

/**
 * A moment in time read in the device time zone, with its Jalali (Solar Hijri) date and its
 * Gregorian date. The Jalali leap years follow the 33-year break table of the official calendar.
 */
class PersianDate(time: Long = System.currentTimeMillis()) {

    constructor(date: Date) : this(date.time)

    var time: Long = time
        private set
    var shYear = 0
        private set
    var shMonth = 0
        private set
    var shDay = 0
        private set
    var grgYear = 0
        private set
    var grgMonth = 0
        private set
    var grgDay = 0
        private set
    var hour = 0
        private set
    var minute = 0
        private set
    var second = 0
        private set

    init {
        setTime(time)
    }

    val monthName: String
        get() = MONTH_NAMES[shMonth - 1]

    /** Saturday is the first day of the Persian week. */
    fun dayName(): String = DAY_NAMES[calendar().get(Calendar.DAY_OF_WEEK) % 7]

    fun monthList(): Array<String> = MONTH_NAMES.copyOf()

    fun getMonthLength(year: Int, month: Int): Int = when {
        month <= 6 -> 31
        month <= 11 -> 30
        isLeap(year) -> 30
        else -> 29
    }

    /** Moves to the given Jalali date, keeping the time of day. */
    fun initJalaliDate(year: Int, month: Int, day: Int): PersianDate {
        val (gy, gm, gd) = dayNumberToGregorian(jalaliToDayNumber(year, month, day))
        val cal = calendar().apply { set(gy, gm - 1, gd) }
        setTime(cal.timeInMillis)
        return this
    }

    fun addDay(): PersianDate {
        setTime(calendar().apply { add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis)
        return this
    }

    fun toDate(): Date = Date(time)

    /** The moment as ISO-8601 UTC text, as the statement requests send their range. */
    override fun toString(): String = Instant.fromEpochMilliseconds(time).toString()

    private fun calendar(): Calendar = Calendar.getInstance().apply { timeInMillis = this@PersianDate.time }

    private fun setTime(millis: Long) {
        time = millis
        val cal = calendar()
        grgYear = cal.get(Calendar.YEAR)
        grgMonth = cal.get(Calendar.MONTH) + 1
        grgDay = cal.get(Calendar.DAY_OF_MONTH)
        hour = cal.get(Calendar.HOUR_OF_DAY)
        minute = cal.get(Calendar.MINUTE)
        second = cal.get(Calendar.SECOND)
        val jalali = dayNumberToJalali(gregorianToDayNumber(grgYear, grgMonth, grgDay))
        shYear = jalali.first
        shMonth = jalali.second
        shDay = jalali.third
    }

    companion object {
        private val MONTH_NAMES = arrayOf(
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند",
        )

        /** Indexed by Calendar.DAY_OF_WEEK % 7, so Saturday (7) is 0. */
        private val DAY_NAMES = arrayOf(
            "شنبه", "یکشنبه", "دوشنبه", "سه\u200cشنبه", "چهارشنبه", "پنجشنبه", "جمعه",
        )

        /** Jalali years in which the 33-year leap pattern shifts. */
        private val BREAKS = intArrayOf(
            -61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210,
            1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178,
        )

        fun today(): PersianDate = PersianDate()

        private fun isLeap(year: Int): Boolean = yearInfo(year).first == 0

        /**
         * For a Jalali year: years since its last leap year (0 means a leap year), the Gregorian
         * year in which it starts, and the day of March of its first day.
         */
        private fun yearInfo(jy: Int): Triple<Int, Int, Int> {
            val gy = jy + 621
            var leapJ = -14
            var jp = BREAKS[0]
            var jump = 0
            for (i in 1 until BREAKS.size) {
                val jm = BREAKS[i]
                jump = jm - jp
                if (jy < jm) break
                leapJ += jump / 33 * 8 + jump % 33 / 4
                jp = jm
            }
            var n = jy - jp
            leapJ += n / 33 * 8 + (n % 33 + 3) / 4
            if (jump % 33 == 4 && jump - n == 4) leapJ += 1
            val leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150
            val march = 20 + leapJ - leapG
            if (jump - n < 6) n = n - jump + (jump + 4) / 33 * 33
            var leap = ((n + 1) % 33 - 1) % 4
            if (leap == -1) leap = 4
            return Triple(leap, gy, march)
        }

        /** Julian day number of a Gregorian date. */
        private fun gregorianToDayNumber(gy: Int, gm: Int, gd: Int): Int {
            val d = (gy + (gm - 8) / 6 + 100100) * 1461 / 4 + (153 * ((gm + 9) % 12) + 2) / 5 + gd - 34840408
            return d - (gy + 100100 + (gm - 8) / 6) / 100 * 3 / 4 + 752
        }

        private fun dayNumberToGregorian(jdn: Int): Triple<Int, Int, Int> {
            var j = 4 * jdn + 139361631
            j += (4 * jdn + 183187720) / 146097 * 3 / 4 * 4 - 3908
            val i = j % 1461 / 4 * 5 + 308
            val gd = i % 153 / 5 + 1
            val gm = i / 153 % 12 + 1
            val gy = j / 1461 - 100100 + (8 - gm) / 6
            return Triple(gy, gm, gd)
        }

        private fun jalaliToDayNumber(jy: Int, jm: Int, jd: Int): Int {
            val (_, gy, march) = yearInfo(jy)
            return gregorianToDayNumber(gy, 3, march) + (jm - 1) * 31 - jm / 7 * (jm - 7) + jd - 1
        }

        private fun dayNumberToJalali(jdn: Int): Triple<Int, Int, Int> {
            val gy = dayNumberToGregorian(jdn).first
            var jy = gy - 621
            val (leap, _, march) = yearInfo(jy)
            var k = jdn - gregorianToDayNumber(gy, 3, march)
            if (k >= 0) {
                if (k <= 185) return Triple(jy, 1 + k / 31, k % 31 + 1)
                k -= 186
            } else {
                jy -= 1
                k += 179
                if (leap == 1) k += 1
            }
            return Triple(jy, 7 + k / 30, k % 30 + 1)
        }
    }
}
