/*
 * Checks, under Robolectric, the validators and view models used to issue and transfer a cheque.
 * Each test builds its validator or view model directly, with real validators and a resource
 * provider from the application context. It feeds text in through the type helper, then reads
 * errors from uiState or builds a request. A field change reaches the view model only after
 * snapshot notifications are sent and the main looper is drained, so every check on uiState
 * follows a type call. Errors are compared as resolved strings, which ties each error code to its
 * argument, such as 16 or 10.
 */
package co.calrato.feature.cheque

import android.app.Application
import android.os.Looper
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.core.persiandate.PersianDate
import co.calrato.data.validators.ContactNameValidator
import co.calrato.data.validators.NationalCodeValidator
import co.calrato.data.validators.PersianFullNameValidator
import co.calrato.data.validators.PromissoryIdValidator
import co.calrato.data.validators.SayadIdValidator
import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult
import co.calrato.feature.cheque.addCheque.AddChequeSharedViewModel
import co.calrato.feature.cheque.addCheque.addChequeReacivers.AddChequeReceiversViewModel
import co.calrato.feature.cheque.addCheque.addChequeReacivers.Receiver
import co.calrato.feature.cheque.addCheque.model.PersonalityType
import co.calrato.feature.cheque.transferCheque.TransferChequeSharedViewModel
import co.calrato.hamrah.plus.di.ResourceModule
import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules the cheque jobs rest on: Sayad ids, receivers and the due date of an issued cheque. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ChequeRulesTest {

    /**
     * Turns an error code and its arguments into display text, so the expected errors follow
     * whatever the resources say rather than fixed strings.
     */
    private val resources = ResourceModule.provideResourceProvider(ApplicationProvider.getApplicationContext())

    /** Types into a field as the user would, then lets the view model's validation observers run. */
    private fun TextFieldState.type(text: String) {
        // Replaces the whole content rather than appending, so after each call the field holds
        // exactly text.
        setTextAndPlaceCursorAtEnd(text)
        // Without this, observers of snapshot state are not told of the write and the view model
        // never sees the new text.
        Snapshot.sendApplyNotifications()
        // Runs the work those observers posted to the main looper, so uiState is already updated
        // when type returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun sayadIdIsSixteenDigits() {
        val validator = SayadIdValidator()
        // The padded 16 digits still pass, so spaces around the id do not count toward its length.
        assertEquals(ValidationResult.Valid, validator.validate(" 1234567890123456 "))
        assertEquals(ValidationErrorCode.INPUT_EMPTY, (validator.validate("") as ValidationResult.Invalid).code)
        // With 15 digits the error carries the required length, 16, as its only argument, which
        // the forms later format into their message.
        val short = validator.validate("123456789012345") as ValidationResult.Invalid
        assertEquals(ValidationErrorCode.INPUT_INVALID_LENGTH, short.code)
        assertEquals(listOf<Any>(16), short.args)
        // A 16-character value with a letter passes the length rule and fails the numeric one.
        assertEquals(ValidationErrorCode.INPUT_MUST_BE_NUMERIC, (validator.validate("12345678901234a6") as ValidationResult.Invalid).code)
    }

    @Test
    fun issueFormShowsSayadErrorsAndClearsThem() {
        // An empty SavedStateHandle means the form starts with no restored field values.
        val form = AddChequeSharedViewModel(SavedStateHandle(), SayadIdValidator(), resources)
        form.sayadIdTextFieldState.type("12345")
        // Five digits give the length message formatted with 16, the same argument the validator
        // returns.
        assertEquals(resources.getString(ValidationErrorCode.INPUT_INVALID_LENGTH, 16), form.uiState.value.sayadIdError)
        form.sayadIdTextFieldState.type("1234567890123456")
        // Once the input is valid the error is cleared to null, not replaced with another message.
        assertNull(form.uiState.value.sayadIdError)
    }

    @Test
    fun receiverNeedsPersianNameAndTenDigitNationalCode() {
        val receivers = AddChequeReceiversViewModel(PersianFullNameValidator(), NationalCodeValidator(), resources)
        // Latin letters and a digit make the name invalid; only that some error exists is checked,
        // not which one.
        receivers.nameFieldState.type("Ali 2")
        receivers.nationalCodeFieldState.type("12345")
        assertNotNull(receivers.uiState.value.nameError)
        assertEquals(resources.getString(ValidationErrorCode.INPUT_INVALID_LENGTH, 10), receivers.uiState.value.nationalIdError)
        receivers.nameFieldState.type("علی رضایی")
        receivers.nationalCodeFieldState.type("0012345678")
        assertNull(receivers.uiState.value.nameError)
        assertNull(receivers.uiState.value.nationalIdError)
    }

    @Test
    fun transferFormChecksSayadIdReceiverNameAndNationalCode() {
        // The transfer form checks its Sayad id with PromissoryIdValidator, and the next checks
        // show the same 16-digit length message.
        val transfer = TransferChequeSharedViewModel(PromissoryIdValidator(), ContactNameValidator(), NationalCodeValidator(), resources)
        transfer.sayadIdTextFieldState.type("12345")
        // A name of spaces alone counts as empty, not as an invalid name.
        transfer.nameTextFieldState.type("   ")
        transfer.nationalIdTextFieldState.type("12345")
        val errors = transfer.uiState.value
        assertEquals(resources.getString(ValidationErrorCode.INPUT_INVALID_LENGTH, 16), errors.sayadIdError)
        assertEquals(resources.getString(ValidationErrorCode.INPUT_EMPTY), errors.nameError)
        assertEquals(resources.getString(ValidationErrorCode.INPUT_INVALID_LENGTH, 10), errors.nationalIdError)
        transfer.sayadIdTextFieldState.type("1234567890123456")
        transfer.nameTextFieldState.type("سارا احمدی")
        transfer.nationalIdTextFieldState.type("0023456787")
        // All three errors must be null together once every field is valid.
        assertEquals(listOf(null, null, null), transfer.uiState.value.let { listOf(it.sayadIdError, it.nameError, it.nationalIdError) })
    }

    @Test
    fun transferRequestCarriesEachReceiverOnceAsAdded() {
        val transfer = TransferChequeSharedViewModel(PromissoryIdValidator(), ContactNameValidator(), NationalCodeValidator(), resources)
        val ali = Receiver("علی رضایی", "0012345678", PersonalityType.ACTUAL)
        val firm = Receiver("شرکت نمونه", "10101234567", PersonalityType.LEGAL)
        // Going by the expected order, the list keeps the second add of the same receiver, and the
        // removal drops only its earliest copy, which leaves the firm first and then the person.
        transfer.onAddReceiver(ali)
        transfer.onAddReceiver(firm)
        transfer.onAddReceiver(ali)
        transfer.onRemoveReceiver(ali)
        transfer.sayadIdTextFieldState.type("1234567890123456")
        transfer.detailTextFieldState.type("بابت خرید")
        val request = transfer.getChequeTransferRequest()
        assertEquals("1234567890123456", request.sayadId)
        assertEquals("بابت خرید", request.description)
        // Each receiver's personalityType is sent as the enum's name as a string.
        assertEquals(listOf("LEGAL", "ACTUAL"), request.receivers.map { it.personalityType })
    }

    @Test
    fun issueRequestNeedsARealDueDate() {
        val form = AddChequeSharedViewModel(SavedStateHandle(), SayadIdValidator(), resources)
        form.sayadIdTextFieldState.type("1234567890123456")
        form.balanceState.type("1500000")
        form.detailState.type("بابت اجاره")
        form.onAddReceiver(Receiver("علی رضایی", "0012345678", PersonalityType.ACTUAL))
        // Every other field is filled, so the missing due date alone is what makes the builder
        // return null.
        assertNull("no due date picked", form.getChequeIssueRequest())
        // 1404 is not a leap year, so Esfand has no 30th day.
        form.addDueDate(JalaliDate(1404, 12, 30))
        // An impossible date is rejected rather than rolled over into the next month.
        assertNull(form.getChequeIssueRequest())

        form.addDueDate(JalaliDate(1404, 5, 10))
        val request = form.getChequeIssueRequest()!!
        // The request holds an instant; read back through PersianDate from its epoch milliseconds,
        // it must land on the Jalali day that was picked.
        val due = PersianDate(request.dueDate.toEpochMilliseconds())
        assertEquals(Triple(1404, 5, 10), Triple(due.shYear, due.shMonth, due.shDay))
        // The plain digit text of the balance field is parsed into a Double amount.
        assertEquals(1_500_000.0, request.amount!!, 0.0)
        assertEquals("بابت اجاره", request.description)
        assertEquals("1234567890123456", request.sayadId)
        assertEquals(listOf("ACTUAL"), request.receivers.map { it.personalityType })

        form.balanceState.type("1,500,000")
        // With thousands separators the request is still built, but its amount is null.
        assertNull("an amount that is not a plain number is not sent", form.getChequeIssueRequest()!!.amount)
    }
}
