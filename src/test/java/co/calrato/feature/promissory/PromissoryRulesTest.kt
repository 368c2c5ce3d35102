/*
 * Plain JUnit tests, with no Android runner, of the promissory form's validators and of
 * PublishPromissoryUseCase. Each validator returns a ValidationResult, and `code()` reduces it to
 * its error code so the tests can compare codes. The use case is run against a repository that
 * only keeps the request it receives, so the tests check which fields survive for each recipient
 * type and due-date type.
 */
package co.calrato.feature.promissory

import co.calrato.core.domain.model.DataResponse
import co.calrato.data.validators.OptionalDetailValidator
import co.calrato.data.validators.PersianFullNameValidator
import co.calrato.data.validators.PostalCodeValidator
import co.calrato.data.validators.PromissoryIdValidator
import co.calrato.domain.model.promissory.DueDateType
import co.calrato.domain.model.promissory.FindAddressRequest
import co.calrato.domain.model.promissory.RecipientType
import co.calrato.domain.model.promissory.list.PromissoryListRequest
import co.calrato.domain.model.promissory.publish.PublishGuaranteeRequest
import co.calrato.domain.model.promissory.publish.PublishRequest
import co.calrato.domain.model.promissory.publish.PublishResponse
import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult
import co.calrato.repository.PromissoryRepository
import co.calrato.usecase.PublishPromissoryUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules issuing a promissory note or a guarantee rests on: the form's field checks and the due-date rule. */
class PromissoryRulesTest {

    /**
     * Gives null for a Valid result, so comparing it with an expected code fails when the input is
     * wrongly accepted.
     */
    private fun ValidationResult.code() = (this as? ValidationResult.Invalid)?.code

    @Test
    fun postalCodeIsTenDigits() {
        val validator = PostalCodeValidator()
        assertEquals(ValidationResult.Valid, validator.validate("1136913511"))
        // A blank " " counts as empty, not as a non-numeric value.
        assertEquals(ValidationErrorCode.INPUT_EMPTY, validator.validate(" ").code())
        // "11369-3511" has ten characters, so only the digit check can reject it.
        assertEquals(ValidationErrorCode.INPUT_MUST_BE_NUMERIC, validator.validate("11369-3511").code())
        assertEquals(ValidationErrorCode.INPUT_INVALID_LENGTH, validator.validate("113691351").code())
    }

    @Test
    fun promissoryIdIsSixteenDigits() {
        val validator = PromissoryIdValidator()
        // Surrounding spaces are accepted; the digits inside are checked as sixteen.
        assertEquals(ValidationResult.Valid, validator.validate(" 1234567890123456 "))
        assertEquals(ValidationErrorCode.INPUT_EMPTY, validator.validate("").code())
        assertEquals(ValidationErrorCode.INPUT_INVALID_LENGTH, validator.validate("123456789012345").code())
        // Sixteen characters that include a letter pass the length check and fail the digit check.
        assertEquals(ValidationErrorCode.INPUT_MUST_BE_NUMERIC, validator.validate("12345678901234a6").code())
    }

    @Test
    fun receiverNameAndDescriptionArePersianText() {
        val name = PersianFullNameValidator()
        assertEquals(ValidationResult.Valid, name.validate("علی رضایی"))
        assertEquals(ValidationErrorCode.INPUT_EMPTY, name.validate("  ").code())
        // A Persian digit is refused just like Latin letters: the name must be letters only.
        assertEquals(ValidationErrorCode.NAME_INVALID_CHARS, name.validate("علی ۲").code())
        assertEquals(ValidationErrorCode.NAME_INVALID_CHARS, name.validate("Ali").code())
        // 101 letters are over the name's limit.
        assertEquals(ValidationErrorCode.INPUT_TOO_LONG, name.validate("ب".repeat(101)).code())
        val detail = OptionalDetailValidator()
        // The detail is optional, so empty input is valid.
        assertEquals(ValidationResult.Valid, detail.validate(""))
        assertEquals(ValidationErrorCode.DETAIL_INVALID_CHARS, detail.validate("بابت 12").code())
        assertEquals(ValidationErrorCode.INPUT_TOO_LONG, detail.validate("ب".repeat(151)).code())
        // The message names the limit that applies.
        assertEquals(listOf(150), (detail.validate("ب".repeat(151)) as ValidationResult.Invalid).args)
    }

    /** Keeps the request the use case hands on; the publishing itself is tested against the stand-in server. */
    private class Sent : PromissoryRepository {
        /**
         * Filled by the first publishPromissory call; the answer's error is ignored by the tests.
         */
        var request: PublishRequest? = null
        override suspend fun publishPromissory(publishRequest: PublishRequest): DataResponse<PublishResponse> {
            request = publishRequest
            return DataResponse.Error(message = "")
        }
        /**
         * Each other member throws NotImplementedError, so the test fails if the use case calls
         * anything besides publishPromissory.
         */
        override suspend fun cancelDraftedPromissory() = TODO()
        override suspend fun findAddressByPostalCode(postalCode: FindAddressRequest) = TODO()
        override suspend fun getUserPromissoryList(promissoryListRequest: PromissoryListRequest) = TODO()
        override suspend fun publishGuarantee(guaranteeRequest: PublishGuaranteeRequest) = TODO()
    }

    /**
     * runBlocking because the use case suspends; its result is dropped and only the request it
     * passed on is returned.
     */
    private fun publish(type: RecipientType, dueDateType: DueDateType): PublishRequest = runBlocking {
        val sent = Sent()
        val request = PublishRequest(type, "IR820150000001234567890123", "0012345678", "09121234567", "علی رضایی",
            "تهران", "5000000", "1404/12/20", null, false, "تهران")
        PublishPromissoryUseCase(sent)(request, dueDateType)
        // The `!!` fails if the use case never reached the repository.
        sent.request!!
    }

    @Test
    fun onlyARealPersonsNoteCarriesTheReceiverAndADueDate() {
        val real = publish(RecipientType.REAL, DueDateType.DUE_DATE)
        assertEquals("1404/12/20", real.dueDate)
        assertEquals("0012345678", real.recipientNationalCode)
        // A real person's note on demand loses its due date.
        assertNull(publish(RecipientType.REAL, DueDateType.ON_DEMAND).dueDate)
        val bank = publish(RecipientType.BANK, DueDateType.DUE_DATE)
        // A note to the bank drops the due date even when DUE_DATE was chosen, and it drops the
        // receiver's national code and name as well, while the amount is kept.
        assertNull(bank.dueDate)
        assertNull(bank.recipientNationalCode)
        assertNull(bank.recipientFullName)
        assertEquals("5000000", bank.amount)
    }
}
