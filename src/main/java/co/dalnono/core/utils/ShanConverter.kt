package co.dalnono.core.utils

object ShanConverter {

    private const val SHAN_WITHOUT_IR_LENGTH = 24
    private const val SHAN_WITH_IR_PREFIX = "IR"

    /**
     * Converts a 24-character SHAN string (without the 'IR' prefix)
     * into a valid IBAN format by adding the 'IR' prefix.
     *
     * Any other input is returned trimmed but otherwise unchanged.
     */
    fun convertToShanIfApplicable(number: String): String {
        // Only the outer whitespace is removed, so spaces or dashes inside the number make it fail
        // the check and come back unchanged.
        val trimmed = number.trim()

        // If the number is exactly 24 digits long and doesn't already start with "IR",
        // we treat it as a SHAN format and convert it to an IBAN by adding the "IR" prefix.
        if (trimmed.length == SHAN_WITHOUT_IR_LENGTH &&
            trimmed.all { it.isDigit() }) {
            return if (trimmed.startsWith(SHAN_WITH_IR_PREFIX, ignoreCase = true))
                trimmed
            else
                "$SHAN_WITH_IR_PREFIX$trimmed"
        }

        return trimmed
    }

    /**
     * Checks whether the string is likely in SHAN format (24 digits).
     */
    fun isShanFormat(number: String): Boolean {
        val trimmed = number.trim()
        // An input that already carries the IR prefix is 26 characters long, so it returns false.
        return trimmed.length == SHAN_WITHOUT_IR_LENGTH &&
                trimmed.all { it.isDigit() }
    }
}
