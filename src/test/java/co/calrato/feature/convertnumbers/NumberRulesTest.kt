/*
 * Checks, under Robolectric, the number helpers: the conversion input validator and SHAN
 * prefixing, card grouping and expiry building, and rial and toman formatting. Each test calls a
 * helper directly and compares its output with a literal, so the tests share no state and can run
 * in any order.
 */
package co.calrato.feature.convertnumbers

import android.app.Application
import co.calrato.core.domain.numberutils.asCardFormat
import co.calrato.data.validators.ConvertNumberValidator
import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult
import co.calrato.deposits.firstPinChange.buildExpDate
import co.dalnono.core.utils.ShanConverter
import co.dalnono.core.utils.toRialFormat
import co.dalnono.core.utils.toTomanText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner

/** The number rules that the conversion, card and first-PIN jobs rest on. */
@RunWith(RobolectricTestRunner::class)
// A plain Application: these rules need no Hilt component.
@Config(application = Application::class)
class NumberRulesTest {

    /**
     * Removes Unicode direction marks and isolates so that the formatted rial strings can be
     * compared with plain literals; the text returned unchanged is compared as is.
     */
    private fun String.withoutBidiMarks() = filterNot { it in "\u200E\u200F\u202A\u202B\u202C\u202D\u202E\u2066\u2067\u2068\u2069" }

    @Test
    fun convertNumberInputIsCheckedThenShanGetsItsPrefix() {
        val validator = ConvertNumberValidator()
        // A card number padded with spaces is valid, so the spaces are not checked as input.
        assertEquals(ValidationResult.Valid, validator.validate(" 5892101596858642 "))
        assertEquals(ValidationErrorCode.INPUT_EMPTY, (validator.validate("  ") as ValidationResult.Invalid).code)
        // An IBAN with its letters fails the numeric rule, so the prefix is added by the
        // converter, never typed.
        assertEquals(ValidationErrorCode.INPUT_MUST_BE_NUMERIC, (validator.validate("IR120150000000123456789001") as ValidationResult.Invalid).code)
        // A 24-digit SHAN becomes an IBAN; other numbers pass trimmed and unchanged.
        assertEquals("IR120150000000123456789001", ShanConverter.convertToShanIfApplicable(" 120150000000123456789001"))
        // A 10-digit number is not in SHAN form and comes back trimmed, with no prefix.
        assertEquals("0123456789", ShanConverter.convertToShanIfApplicable("0123456789 "))
        assertTrue(ShanConverter.isShanFormat("120150000000123456789001"))
    }

    @Test
    fun cardNumbersAndExpiryDates() {
        assertEquals("5892-1015-9685-8642", "5892101596858642".asCardFormat())
        assertEquals("5892 1015 9685 8642", "5892101596858642".asCardFormat(" "))
        // A 14-digit number comes back without separators.
        assertEquals("58921015968586", "58921015968586".asCardFormat())
        // YYMM, each part padded to two digits; a blank part is left out.
        assertEquals("2703", buildExpDate(expiryMonth = "3", expiryYear = "27"))
        assertEquals("12", buildExpDate(expiryMonth = "12", expiryYear = " "))
    }

    @Test
    fun amountsInRialsAndTomanWords() {
        // Persian digits are read, the fraction .9 is dropped rather than rounded up, and the rest
        // is grouped by thousands.
        assertEquals("1,234,567 ریال", "۱۲۳۴۵۶۷.۹".toRialFormat().withoutBidiMarks())
        assertEquals("2,500 ریال", 2500L.toRialFormat().withoutBidiMarks())
        // Text that is not a number comes back unchanged, and a null Long gives an empty string.
        assertEquals("abc", "abc".toRialFormat())
        assertEquals("", (null as Long?).toRialFormat())
        // Rials are divided by ten for toman: 15,000,000 rials read as 1,500,000 toman.
        assertEquals("یک میلیون و پانصد هزار تومان", 15_000_000L.toTomanText())
        // Five rials is less than one toman, so it reads as zero.
        assertEquals("صفر تومان", 5L.toTomanText())
        // A negative amount keeps its sign as a leading word.
        assertEquals("منفی صد و بیست تومان", (-1_200L).toTomanText())
    }
}
