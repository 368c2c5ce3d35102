/*
 * Checks the bill rules without any screen: the error codes of the bill-id and pay-id validators,
 * and the mapping from server text to BillType. Also checks that SnackBarManager delivers refusals
 * to one slow collector in order, while senders whose scope is already cancelled reach it with
 * nothing.
 */
package co.calrato.feature.bill

import co.calrato.data.validators.BillIdValidator
import co.calrato.data.validators.PayIdValidator
import co.calrato.domain.model.bill.BillType
import co.calrato.domain.model.bill.toBillType
import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.domain.model.validator.ValidationResult
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The rules a bill payment rests on: the id fields' checks, the bill type read from the server, and
 * the refusal's message reaching the snackbar.
 */
class BillRulesTest {

    /**
     * Gives the error code of an Invalid result and null for Valid, so each assertion compares a
     * single code.
     */
    private fun ValidationResult.code() = (this as? ValidationResult.Invalid)?.code

    @Test
    fun billIdIsSixToTwentyDigits() {
        val validator = BillIdValidator()
        assertEquals(ValidationResult.Valid, validator.validate("9174639504124"))
        // A single space counts as empty input rather than as a non-numeric one.
        assertEquals(ValidationErrorCode.INPUT_EMPTY, validator.validate(" ").code())
        assertEquals(ValidationErrorCode.INPUT_MUST_BE_NUMERIC, validator.validate("91746395-4124").code())
        // Five digits are one short of the six-digit minimum; 21 nines are one over the
        // twenty-digit maximum.
        assertEquals(ValidationErrorCode.INPUT_TOO_SHORT, validator.validate("91746").code())
        assertEquals(ValidationErrorCode.INPUT_TOO_LONG, validator.validate("9".repeat(21)).code())
    }

    @Test
    fun payIdIsSixToFortyDigits() {
        val validator = PayIdValidator()
        assertEquals(ValidationResult.Valid, validator.validate("12340176"))
        assertEquals(ValidationErrorCode.INPUT_EMPTY, validator.validate("").code())
        // A capital letter O in place of a zero makes the input non-numeric.
        assertEquals(ValidationErrorCode.INPUT_MUST_BE_NUMERIC, validator.validate("1234O176").code())
        assertEquals(ValidationErrorCode.INPUT_TOO_SHORT, validator.validate("12345").code())
        assertEquals(ValidationErrorCode.INPUT_TOO_LONG, validator.validate("1".repeat(41)).code())
    }

    @Test
    fun billTypeIsReadFromTheServersTextWhateverItsCase() {
        // Lower-case server text maps to the same constant as upper case, and empty text gives
        // UNKNOWN instead of failing.
        assertEquals(BillType.ELECTRICITY, "electricity".toBillType())
        assertEquals(BillType.MUNICIPALITY_7, "MUNICIPALITY_7".toBillType())
        assertEquals(BillType.UNKNOWN, "".toBillType())
    }

    @Test
    fun aRefusalIsShownAfterAScreenLeftDuringItsRequestSentItsMessage() = runBlocking {
        // The collector adds to this list on its own thread while the test thread reads it at the
        // end, so the list is synchronized.
        val shown = java.util.Collections.synchronizedList(mutableListOf<String>())
        // The sends wait on this until onSubscription fires, so no message goes out before the
        // collector is attached.
        val subscribed = CompletableDeferred<Unit>()
        val host = newSingleThreadContext("snackbar host")
        val collector = launch(host) {
            SnackBarManager.messages.onSubscription { subscribed.complete(Unit) }.collect {
                shown += (it.message as UiText.DynamicString).value
                // The delay keeps the collector busy, so each later send arrives while an earlier
                // message is still being handled.
                delay(50) // the snackbar stays up for a while
            }
        }
        subscribed.await()
        repeat(3) {
            // A screen left during its request gets the cancellation as an error and shows it in its cancelled scope.
            launch(Dispatchers.Default) { cancel(); SnackBarManager.showMessage(UiText.DynamicString("left"), SnackType.ERROR) }.join()
            // The timeout fails the test if a send after a cancelled one suspends for more than
            // five seconds.
            withTimeout(5_000) { SnackBarManager.showMessage(UiText.DynamicString("refused $it"), SnackType.ERROR) }
        }
        // The collector is cancelled and the host thread closed before the assertion, so the list
        // no longer changes.
        collector.cancelAndJoin()
        host.close()
        // Only the three refusals arrive, in the order they were sent.
        assertEquals(listOf("refused 0", "refused 1", "refused 2"), shown.toList())
    }
}
