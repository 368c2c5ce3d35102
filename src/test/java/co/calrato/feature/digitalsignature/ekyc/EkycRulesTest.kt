/*
 * Tests the e-KYC payment page's view model and the e-KYC view model directly, over a
 * CsrRepositoryImpl signed in through `SignedInNetwork.asAli`, against a BankServer whose bank
 * object the tests keep. Tests change a request's status on that bank object, call the view model,
 * and then drive the main looper with `awaitUntil` until loading ends. `movedOn` takes a view
 * model's `effect` flow and reports whether it emits within 300 ms, which is how a step forward is
 * told apart from staying on the page. The bank's records are read afterwards to check what the
 * server ended up with.
 */
package co.calrato.feature.digitalsignature.ekyc

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.core.security.CryptoManager
import co.calrato.data.digitalsignature.DigitalSignKeystoreHelper
import co.calrato.data.digitalsignature.di.ServiceModule
import co.calrato.data.digitalsignature.repository.CsrRepositoryImpl
import co.calrato.data.validators.NationalCardSerialValidator
import co.calrato.domain.digitalsignature.uscase.CreateEkycRequestUseCase
import co.calrato.domain.digitalsignature.uscase.GetOptStatusUseCase
import co.calrato.domain.digitalsignature.uscase.InitCertificateUseCase
import co.calrato.domain.model.validator.ValidationErrorCode
import co.calrato.feature.digitalsignature.ekyc.inquiryPaymentScreen.InquiryPaymentViewModel
import co.calrato.hamrah.plus.di.ResourceModule
import co.calrato.stubs.bankserver.Bank
import co.calrato.stubs.bankserver.BankServer
import co.calrato.testing.SignedInNetwork
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The rules the certificate e-KYC rests on: the fee's page moves on only once the bank has
 * verified the payment, and a second fee isn't asked while one is paid; the ID-card serial is
 * checked as typed; a request the bank refuses doesn't move on.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class EkycRulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Kept in a field so the tests can change and read the same records the server answers from.
     */
    private val bank = Bank.seeded()
    /**
     * A free port, with the base URL set before any test builds its network.
     */
    private val server = BankServer.start(0, bank).also { System.setProperty("hamrah.baseUrl", it.url) }

    @After
    fun stop() = server.stop()

    /** ali's certificate requests, as the app's repository makes them after his login. */
    private fun certificates(): CsrRepositoryImpl {
        // A new keystore helper for each repository; it is shared only with that repository's
        // CryptoManager.
        val keystore = DigitalSignKeystoreHelper(context)
        return CsrRepositoryImpl(ServiceModule().provideLoanApi(SignedInNetwork.asAli(context)), CryptoManager(keystore), keystore, context)
    }

    /** Runs the main looper, with real time for the server's answers, until [done]. */
    private fun awaitUntil(done: () -> Boolean) {
        // About six seconds or more of 10 ms rounds before `error` ends the test.
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        error("never happened")
    }

    /**
     * Waits at most 300 ms for the first effect; a timeout gives null, meaning the view model sent
     * nothing.
     */
    private fun <T> movedOn(effect: kotlinx.coroutines.flow.Flow<T>): Boolean =
        runBlocking { withTimeoutOrNull(300) { effect.first() } } != null

    @Test
    fun thePaymentPageMovesOnOnlyOnceTheBankHasVerifiedThePayment() {
        val repository = certificates()
        // The page loads the request status and the payment data on its own once built.
        val page = InquiryPaymentViewModel(InitCertificateUseCase(repository), GetOptStatusUseCase(repository))
        awaitUntil { !page.uiState.value.isLoadingOptStatus && !page.uiState.value.isLoadingPaymentData }
        // The fee is 660,000, and the gateway URL points at this server.
        assertEquals(660000.0, page.uiState.value.paymentData.amount, 0.0)
        assertTrue(page.uiState.value.paymentData.ipgUrl.startsWith(server.url))
        assertTrue("an unpaid request stays on the page", !movedOn(page.effect))

        // The test marks the fee paid on the bank's own record; the page learns of it only through
        // `checkOptStatus`.
        bank.ca.values.single().status = "PAYMENT_DONE"
        page.checkOptStatus()
        awaitUntil { !page.uiState.value.isLoadingOptStatus }
        assertTrue("a paid request moves on", movedOn(page.effect))
        // Checking a paid request leaves it PAYMENT_VERIFIED on the bank.
        assertEquals("PAYMENT_VERIFIED", bank.ca.values.single().status)

        // The page inits again on its return from the gateway: the paid request is answered as it stands.
        val paid = page.uiState.value.paymentData
        // Loading the payment data again for a paid request gives no error, the same gateway URL,
        // and an unchanged status, so no second fee is started.
        page.getPaymentData()
        awaitUntil { !page.uiState.value.isLoadingPaymentData }
        assertEquals(null, page.uiState.value.paymentDataErrorText)
        assertEquals(paid.ipgUrl, page.uiState.value.paymentData.ipgUrl)
        assertEquals("PAYMENT_VERIFIED", bank.ca.values.single().status)
    }

    @Test
    fun theIdCardSerialIsCheckedAsTypedAndARefusedRequestDoesNotMoveOn() {
        val resources = ResourceModule.provideResourceProvider(context)
        val ekyc = EkycViewModel(CreateEkycRequestUseCase(certificates()), NationalCardSerialValidator(), resources)
        // Setting the text, then applying snapshot changes and idling the looper, so the
        // validator's result reaches uiState.
        fun type(text: String) {
            ekyc.idCardSerialNumberState.setTextAndPlaceCursorAtEnd(text)
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
        }
        type("1A2B3C")
        // The serial must be exactly 10 characters, with lowercase letters refused as a bad
        // format; empty text has its own message, and "1A2B3C4D5E" clears the error.
        assertEquals(resources.getString(ValidationErrorCode.INPUT_INVALID_LENGTH, 10), ekyc.uiState.value.idCardSerialNumberError)
        type("1a2b3c4d5e")
        assertEquals(resources.getString(ValidationErrorCode.INPUT_INVALID_FORMAT), ekyc.uiState.value.idCardSerialNumberError)
        type("")
        assertEquals(resources.getString(ValidationErrorCode.INPUT_EMPTY), ekyc.uiState.value.idCardSerialNumberError)
        type("1A2B3C4D5E")
        assertNull(ekyc.uiState.value.idCardSerialNumberError)

        // Selfie and video taken, but the fee isn't paid: the bank refuses and the flow stays.
        val selfie = context.filesDir.resolve("selfie.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val video = context.filesDir.resolve("video.mp4").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        ekyc.onChangeSelfiePath(selfie.path)
        ekyc.onChangeVideoPath(video.path)
        ekyc.authenticate()
        awaitUntil { !ekyc.uiState.value.isLoading }
        // The refusal sends no effect, and the bank keeps the request at NO_OPT.
        assertTrue(!movedOn(ekyc.effect))
        assertEquals("NO_OPT", bank.ca.values.single().status)
    }
}
