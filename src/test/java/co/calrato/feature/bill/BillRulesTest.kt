package co.calrato.feature.bill

import co.calrato.data.validators.BillIdValidator
import co.calrato.data.validators.PayIdValidator
import co.calrato.domain.model.bill.BillType
import co.calrato.domain.model.bill.toBillType
import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules a bill payment rests on: the id fields' checks and the bill type read from the server. */
class BillRulesTest {

    private fun ValidationResult.code() = (this as? ValidationResult.Invalid)?.code

    @Test
    fun billIdIsSixToTwentyDigits() {
        val validator = BillIdValidator()
        assertEquals(ValidationResult.Valid, validator.validate("9174639504124"))
        assertEquals(ValidationErrorCode.INPUT_EMPTY, validator.validate(" ").code())
        assertEquals(ValidationErrorCode.INPUT_MUST_BE_NUMERIC, validator.validate("91746395-4124").code())
        assertEquals(ValidationErrorCode.INPUT_TOO_SHORT, validator.validate("91746").code())
        assertEquals(ValidationErrorCode.INPUT_TOO_LONG, validator.validate("9".repeat(21)).code())
    }

    @Test
    fun payIdIsSixToFortyDigits() {
        val validator = PayIdValidator()
        assertEquals(ValidationResult.Valid, validator.validate("12340176"))
        assertEquals(ValidationErrorCode.INPUT_EMPTY, validator.validate("").code())
        assertEquals(ValidationErrorCode.INPUT_MUST_BE_NUMERIC, validator.validate("1234O176").code())
        assertEquals(ValidationErrorCode.INPUT_TOO_SHORT, validator.validate("12345").code())
        assertEquals(ValidationErrorCode.INPUT_TOO_LONG, validator.validate("1".repeat(41)).code())
    }

    @Test
    fun billTypeIsReadFromTheServersTextWhateverItsCase() {
        assertEquals(BillType.ELECTRICITY, "electricity".toBillType())
        assertEquals(BillType.MUNICIPALITY_7, "MUNICIPALITY_7".toBillType())
        assertEquals(BillType.UNKNOWN, "".toBillType())
    }
}
