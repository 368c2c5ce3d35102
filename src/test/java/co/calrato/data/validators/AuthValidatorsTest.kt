/*
 * Calls each validator directly, with one valid input and then inputs that each break one rule,
 * and compares the error code read through code(). Length limits, allowed characters and the first
 * character are covered for national code, mobile, password, username and card serial.
 */
package co.calrato.data.validators

import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult
import org.junit.Assert.assertEquals
import org.junit.Test

/** The field rules that sign-in, registration and password recovery rest on, one wrong input per check. */
class AuthValidatorsTest {

    /**
     * Valid gives null here, so a valid result compared with an expected error code fails the
     * check.
     */
    private fun ValidationResult.code() = (this as? ValidationResult.Invalid)?.code

    @Test
    fun nationalCodeNeedsTenDigits() {
        val validator = NationalCodeValidator()
        assertEquals(ValidationResult.Valid, validator.validate("0012345678"))
        // Whitespace only counts as empty, not as a length error.
        assertEquals(ValidationErrorCode.INPUT_EMPTY, validator.validate(" ").code())
        assertEquals(ValidationErrorCode.INPUT_INVALID_LENGTH, validator.validate("001234567").code())
        assertEquals(ValidationErrorCode.INPUT_MUST_BE_NUMERIC, validator.validate("00123a5678").code())
    }

    @Test
    fun mobileNeedsElevenDigitsFrom09() {
        val validator = MobileValidator()
        assertEquals(ValidationResult.Valid, validator.validate("09121234567"))
        assertEquals(ValidationErrorCode.INPUT_EMPTY, validator.validate("").code())
        // Eleven characters with a dash fail as not numeric, not on length.
        assertEquals(ValidationErrorCode.INPUT_MUST_BE_NUMERIC, validator.validate("0912-234567").code())
        assertEquals(ValidationErrorCode.INPUT_INVALID_LENGTH, validator.validate("0912123456").code())
        // Eleven digits that do not start with 09 give MOBILE_INVALID.
        assertEquals(ValidationErrorCode.MOBILE_INVALID, validator.validate("19121234567").code())
    }

    @Test
    fun passwordNeedsLengthPlainCharsAndADigit() {
        val validator = PasswordValidator()
        assertEquals(ValidationResult.Valid, validator.validate("Secret#12"))
        assertEquals(ValidationErrorCode.INPUT_TOO_SHORT, validator.validate("ab1").code())
        // "a1" repeated 33 times is 66 characters, which is over the upper limit.
        assertEquals(ValidationErrorCode.INPUT_TOO_LONG, validator.validate("a1".repeat(33)).code())
        assertEquals(ValidationErrorCode.INPUT_HAS_WHITESPACE, validator.validate("Secret 12").code())
        // Persian letters with digits fail on format, so only certain characters are allowed.
        assertEquals(ValidationErrorCode.INPUT_INVALID_FORMAT, validator.validate("رمزعبور12").code())
        assertEquals(ValidationErrorCode.PASSWORD_MISSING_DIGIT, validator.validate("SecretPass").code())
    }

    @Test
    fun usernameStartsWithALetterAndKeepsToItsCharacters() {
        val validator = UsernameValidator()
        // Spaces around the name are accepted, so the checks run on trimmed text, while an inner
        // space is still refused.
        assertEquals(ValidationResult.Valid, validator.validate("  ali.rezaei  "))
        assertEquals(ValidationErrorCode.INPUT_TOO_SHORT, validator.validate("ali").code())
        // Three characters are too short and sixteen too long, so valid lengths lie between those
        // two.
        assertEquals(ValidationErrorCode.INPUT_TOO_LONG, validator.validate("a".repeat(16)).code())
        assertEquals(ValidationErrorCode.INPUT_HAS_WHITESPACE, validator.validate("ali rezaei").code())
        assertEquals(ValidationErrorCode.USERNAME_STARTS_WITH_DIGIT, validator.validate("1alirezaei").code())
        assertEquals(ValidationErrorCode.USERNAME_STARTS_WITH_INVALID_CHAR, validator.validate("_alirezaei").code())
        assertEquals(ValidationErrorCode.USERNAME_INVALID_CHARS, validator.validate("ali@rezaei").code())
    }

    @Test
    fun cardSerialIsTenDigitsOrCapitals() {
        val validator = NationalCardSerialValidator()
        assertEquals(ValidationResult.Valid, validator.validate("1A23456789"))
        assertEquals(ValidationErrorCode.INPUT_INVALID_LENGTH, validator.validate("1A2345678").code())
        // Capital letters pass and lowercase ones do not.
        assertEquals(ValidationErrorCode.INPUT_INVALID_FORMAT, validator.validate("1a23456789").code())
    }
}
