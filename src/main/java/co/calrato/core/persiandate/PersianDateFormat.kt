package co.calrato.core.persiandate

/**
 * Formats a PersianDate with a PHP-style pattern: Y year, m month and d day (two digits), F month
 * name, l day name, H hour and i minute (two digits). Any other character is copied as is.
 */
class PersianDateFormat(
    private val pattern: String,
    private val numberCharacter: PersianDateNumberCharacter = PersianDateNumberCharacter.FARSI,
) {

    enum class PersianDateNumberCharacter { ENGLISH, FARSI }

    fun format(date: PersianDate): String {
        val text = buildString {
            pattern.forEach { key ->
                append(
                    when (key) {
                        'Y' -> date.shYear.toString()
                        'm' -> twoDigits(date.shMonth)
                        'd' -> twoDigits(date.shDay)
                        'F' -> date.monthName
                        'l' -> date.dayName()
                        'H' -> twoDigits(date.hour)
                        'i' -> twoDigits(date.minute)
                        else -> key
                    }
                )
            }
        }
        return if (numberCharacter == PersianDateNumberCharacter.FARSI) {
            text.map { if (it in '0'..'9') '۰' + (it - '0') else it }.joinToString("")
        } else text
    }

    private fun twoDigits(value: Int) = value.toString().padStart(2, '0')

    companion object {
        fun format(date: PersianDate, pattern: String): String = PersianDateFormat(pattern).format(date)
    }
}
