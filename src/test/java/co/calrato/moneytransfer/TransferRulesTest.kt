/*
 * Tests the transfer form's field checks in MoneyTransferViewModel and how TransferRepositoryImpl
 * handles a request that times out. The form is built on use cases whose repositories are
 * reflection proxies that fail on any call, so the validation tests also show that no check
 * reaches a repository. Each check runs in three steps: fill a TextFieldState, idle the main
 * looper, then call a validate method and read the matching error in uiState. The last test gives
 * the real repository an API whose two submit calls log their name and then throw a timeout.
 */
package co.calrato.moneytransfer

import android.app.Application
import android.os.Looper
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.lifecycle.SavedStateHandle
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.core.domain.model.DataResponse
import co.calrato.data.model.transfer.DoTransferRequestDto
import co.calrato.data.model.transfer.DoTransferResponseDto
import co.calrato.data.model.transfer.KartablTransferRequestDto
import co.calrato.data.model.transfer.KartablTransferResponseDto
import co.calrato.data.moneytransfer.api.TransferMoneyApi
import co.calrato.data.moneytransfer.repository.TransferRepositoryImpl
import co.calrato.data.validators.DepositAccountValidator
import co.calrato.deposits.repository.CardRepository
import co.calrato.deposits.repository.DepositRepository
import co.calrato.deposits.usecase.deposit.RefreshDepositBalanceUseCase
import co.calrato.domain.model.transfer.DoTransferRequest
import co.calrato.domain.model.transfer.KartablTransferRequest
import co.calrato.domain.model.transfer.TransferMethod
import co.calrato.domain.moneytransfer.TransferRepository
import co.calrato.domain.moneytransfer.usecase.InitTransferUseCase
import java.lang.reflect.Proxy
import java.net.SocketTimeoutException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The checks of the transfer form: source, amount and a destination by its kind; and no request sent twice. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class TransferRulesTest {

    /** Repositories and calls the checks never reach; a call fails the test. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        error("unexpected call ${method.name}")
    } as T

    /**
     * The fromKartabl entry in SavedStateHandle switches the destination check from card or IBAN
     * to deposit numbers, as the cartable test shows.
     */
    private fun form(fromKartabl: Boolean = false) = MoneyTransferViewModel(
        InitTransferUseCase(unused<TransferRepository>()),
        RefreshDepositBalanceUseCase(unused<DepositRepository>()),
        DepositAccountValidator(),
        SavedStateHandle(if (fromKartabl) mapOf("fromKartabl" to true) else emptyMap()),
    )

    /**
     * Idling the main looper runs any work the text change posted there, so the next validate call
     * sees the new text.
     */
    private fun TextFieldState.type(text: String) {
        setTextAndPlaceCursorAtEnd(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each call replaces the destination text, so one form can check several inputs in turn while
     * its source stays the same; null means the input was accepted.
     */
    private fun MoneyTransferViewModel.destinationError(destination: String): Int? {
        transferDestinationFieldState.type(destination)
        validateDestinationInput()
        return uiState.value.destinationFieldError
    }

    @Test
    fun destinationIsCheckedAsACardOrAnIban() {
        val form = form()
        form.sourceTextFieldState.type("6037991234567890")
        assertEquals(R.string.transfer_destination_same_as_source_error, form.destinationError("6037991234567890"))
        assertEquals(R.string.required_field_error, form.destinationError(" "))
        // This input has 15 digits and fails, while the same input with 16 digits passes, so the
        // dashes are not counted toward the card length.
        assertEquals(R.string.card_length_error, form.destinationError("6104-3312-3456-789"))
        assertNull(form.destinationError("6104-3312-3456-7890"))
        // "IR" plus 23 digits is 25 characters and gets the IBAN length error; the next line adds
        // one digit (26 characters) and is accepted.
        assertEquals(R.string.iban_length_error, form.destinationError("IR12017000000012345678900"))
        assertNull(form.destinationError("IR120170000000123456789001"))
    }

    @Test
    fun cartableDestinationIsAThirteenDigitDeposit() {
        // On this form a 10-digit number fails on length, an empty one is required, and 13 digits
        // pass.
        val form = form(fromKartabl = true)
        assertEquals(R.string.deposit_account_length_error, form.destinationError("0101234567"))
        assertEquals(R.string.required_field_error, form.destinationError(""))
        assertNull(form.destinationError("0101234567001"))
    }

    @Test
    fun sourceAndAmountAreRequired() {
        val form = form()
        form.validateSourceInput()
        form.validateAmountInput()
        assertEquals(R.string.required_field_error, form.uiState.value.sourceFieldError)
        assertEquals(R.string.required_field_error, form.uiState.value.amountFieldError)
        // A 13-digit deposit number is accepted as the source on the ordinary form.
        form.sourceTextFieldState.type("0101234567001")
        form.amountFieldState.type("250000")
        form.validateSourceInput()
        form.validateAmountInput()
        assertNull(form.uiState.value.sourceFieldError)
        assertNull(form.uiState.value.amountFieldError)
    }

    @Test
    fun aTransferOrCartableSubmissionWhoseAnswerTimesOutIsSentOnce() = runBlocking {
        // The server may have carried out a request whose answer came too late: sending it again could move the money twice.
        val sent = mutableListOf<String>()
        // Delegating to the failing proxy means any API method other than these two overrides
        // fails the test.
        val api = object : TransferMoneyApi by unused<TransferMoneyApi>() {
            override suspend fun doTransfer(requestDto: DoTransferRequestDto): DoTransferResponseDto { sent += "doPay"; throw SocketTimeoutException() }
            override suspend fun submitKartablTransfer(requestDto: KartablTransferRequestDto): KartablTransferResponseDto { sent += "kartablTransfer"; throw SocketTimeoutException() }
        }
        val repository = TransferRepositoryImpl(api, unused<CardRepository>())
        // The timeout must come back as DataResponse.Error, not as a thrown exception.
        assertTrue(repository.doTransfer(DoTransferRequest(4_000_000.0, "100200300", "100300100", TransferMethod.DIRECT, "123456", null, null, null, null)) is DataResponse.Error)
        assertTrue(repository.submitKartablTransfer(KartablTransferRequest(4_000_000.0, "100200500", "", "1003001000027", "DRPA", "", "", emptyList())) is DataResponse.Error)
        // Each request appears exactly once, so neither submission was retried after its timeout.
        assertEquals(listOf("doPay", "kartablTransfer"), sent)
    }
}
