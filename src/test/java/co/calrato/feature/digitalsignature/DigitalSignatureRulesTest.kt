/*
 * Tests the signature feature's view models, repositories and keystore helper directly, without
 * its screens, against a BankServer whose URL is put in the "hamrah.baseUrl" system property. Each
 * object is built from the app's own modules over a Retrofit from `SignedInNetwork.asAli`, so
 * requests reach the server as customer "1001". Work the view models post to the main thread is
 * driven by `awaitUntil`, which idles the Robolectric main looper and sleeps, so the server's
 * replies have real time to arrive. Certificates are built with Bouncy Castle and stored through
 * the keystore helper, the same place the view models and `hasValidCertificate` read them from.
 */
package co.calrato.feature.digitalsignature

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.core.data.AppSharedPreferences
import co.calrato.core.di.DatabaseModule
import co.calrato.core.domain.model.DataResponse
import co.calrato.core.security.CryptoManager
import co.calrato.data.digitalsignature.DigitalSignAliases.USER_CERT_ALIAS
import co.calrato.data.digitalsignature.DigitalSignAliases.USER_SIGNATURE_KEY_ALIAS
import co.calrato.data.digitalsignature.DigitalSignKeystoreHelper
import co.calrato.data.digitalsignature.di.ServiceModule
import co.calrato.data.digitalsignature.repository.CaRepositoryImpl
import co.calrato.data.digitalsignature.repository.CsrRepositoryImpl
import co.calrato.data.profile.ProfileApi
import co.calrato.data.profile.ProfileRepositoryImpl
import co.calrato.data.validators.DetailValidator
import co.calrato.data.validators.EmailValidator
import co.calrato.data.validators.EnglishNameValidator
import co.calrato.domain.digitalsignature.uscase.GetCertificateHistoryUseCase
import co.calrato.domain.digitalsignature.uscase.GetCityListUseCase
import co.calrato.domain.digitalsignature.uscase.GetGEOListUseCase
import co.calrato.domain.digitalsignature.uscase.GetOptStatusUseCase
import co.calrato.domain.digitalsignature.uscase.RevokeCertificateUseCase
import co.calrato.domain.model.ca.InitCsrRequest
import co.calrato.domain.model.profile.UserInfo
import co.calrato.domain.profile.usecase.GetProfileInfoUseCase
import co.calrato.feature.digitalsignature.component.HeaderVerticalStatus
import co.calrato.feature.digitalsignature.initCsrScreen.NewCertificateViewModel
import co.calrato.feature.digitalsignature.newsignature.DrawSignViewModel
import co.calrato.feature.digitalsignature.signatureList.SignatureStatus
import co.calrato.hamrah.plus.di.ResourceModule
import co.calrato.stubs.bankserver.BankServer
import co.calrato.stubs.bankserver.CaRequest
import co.calrato.testing.OrdinaryPhone
import co.calrato.testing.SignedInNetwork
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.Signature
import java.util.Base64
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x500.style.BCStyle
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder
import org.bouncycastle.pkcs.PKCS10CertificationRequest
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * The rules the signature jobs rest on: the certificate's expiry and the status
 * shown from it or from the server, the issue form's checks, the CSR's subject built from the
 * form's inputs, revoking only what the bank issued, and the handwritten signature's strokes.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DigitalSignatureRulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = BankServer.start(0).also { System.setProperty("hamrah.baseUrl", it.url) }
    private val keystore by lazy { DigitalSignKeystoreHelper(context) }

    @Before
    fun noSignatureYet() {
        OrdinaryPhone.apply()
        keystore.deleteCertificate()
        keystore.deleteSignKeyPair()
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun loggedIn(): Retrofit = SignedInNetwork.asAli(context)

    /**
     * The repository shared by several tests, with its CryptoManager over the same keystore helper
     * the tests inspect.
     */
    private fun csrRepository(retrofit: Retrofit) =
        CsrRepositoryImpl(ServiceModule().provideLoanApi(retrofit), CryptoManager(keystore), keystore, context)

    /** The signature state screen's view model, over ali's stored profile, as after his login. */
    private fun statusViewModel(retrofit: Retrofit): DigitalSignatureViewModel {
        // Every part the view model needs is built by hand from the app's modules, over the one
        // signed-in Retrofit.
        val api = ServiceModule().provideLoanApi(retrofit)
        val profiles = ProfileRepositoryImpl(
            DatabaseModule().run { provideUserDao(provideDatabase(context)) },
            retrofit.create(ProfileApi::class.java), AppSharedPreferences(context),
        )
        // The profile is inserted before the view model is built, because the history use case
        // reads the customer through `GetProfileInfoUseCase` over this repository.
        runBlocking { profiles.insertUser(UserInfo("1001", "09121234567", "علی", "رضایی", "علی رضایی", "ali", "", "0012345679")) }
        return DigitalSignatureViewModel(
            keystore, GetOptStatusUseCase(csrRepository(retrofit)),
            GetCertificateHistoryUseCase(CaRepositoryImpl(api, context, CryptoManager(keystore)), GetProfileInfoUseCase(profiles)),
        )
    }

    /** Runs the main looper, with real time for the server's answers, until [done]. */
    private fun awaitUntil(done: () -> Boolean) {
        // 600 rounds with 10 ms of sleep each give roughly six seconds or more before `error` ends
        // the test.
        repeat(600) {
            // Runs the work queued on the main looper, where the view models' results reach their
            // uiState.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        error("never happened")
    }

    /** A certificate for the signing key, valid from [from] to [until] days from now, signed by itself. */
    private fun storeCertificate(from: Int, until: Int) {
        // A fresh 2048-bit RSA pair that is not the device signing key; the certificate is signed
        // by its own private key.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        // For example, from = -1 and until = 95 give a certificate valid since yesterday and for
        // 95 more days.
        val holder = JcaX509v3CertificateBuilder(
            X500Name("CN=Test"), BigInteger.ONE, Date(now + from * day), Date(now + until * day), X500Name("CN=Ali"), keys.public,
        ).build(JcaContentSignerBuilder("SHA256withRSA").build(keys.private))
        // Each later call replaces the certificate the earlier one stored, as the test's checks
        // after each call show.
        keystore.storeCertificate(JcaX509CertificateConverter().getCertificate(holder))
    }

    @Test
    fun monthsLeftCountThirtyDayMonthsAndAnExpiredCertificateIsNotValid() {
        val viewModel = statusViewModel(loggedIn())
        // With no certificate, both the month count and the expiry date are empty strings.
        assertEquals("no certificate, no count", "", viewModel.monthsUntilExpiry())
        assertEquals("", viewModel.getCertificateExpiryDate())
        assertFalse(keystore.hasValidCertificate())

        storeCertificate(from = -1, until = 95)
        // 95 days left counts as 3 months: 95 ÷ 30 = 3, with the remainder dropped.
        assertEquals("3 ماه", viewModel.monthsUntilExpiry())
        assertTrue(keystore.hasValidCertificate())

        storeCertificate(from = -400, until = -35)
        // Expired 35 days ago, the count is floored at 0 instead of going negative.
        assertEquals("an expired certificate counts no months", "0 ماه", viewModel.monthsUntilExpiry())
        assertFalse(keystore.hasValidCertificate())

        storeCertificate(from = 2, until = 400)
        // Starts in 2 days: not expired, yet still not valid.
        assertFalse("a certificate not valid yet", keystore.hasValidCertificate())
    }

    @Test
    fun theStatusComesFromAValidCertificateElseFromTheServer() {
        val viewModel = statusViewModel(loggedIn())
        // The view model loads the history on creation, so the test waits for that before
        // refreshing.
        awaitUntil { !viewModel.uiState.value.isLoadingHistory }

        viewModel.refreshCurrentSignatureState()
        awaitUntil { !viewModel.uiState.value.isLoadingCurrentSignatureState }
        // With no CA request on the server, the state asks for the identity check first.
        assertEquals("no request yet: identity check first", SignatureState.InProgressRequest(HeaderVerticalStatus.EKYC_REQUIRED), viewModel.uiState.value.currentSignatureState)

        server.bank.ca["1001"] = CaRequest(1).apply { status = "EKYC_APPROVED" }
        viewModel.refreshCurrentSignatureState()
        awaitUntil { !viewModel.uiState.value.isLoadingCurrentSignatureState }
        assertEquals(SignatureState.InProgressRequest(HeaderVerticalStatus.EKYC_APPROVED), viewModel.uiState.value.currentSignatureState)

        // The same request object the server holds, now REVOKED, yields NoActiveSignature.
        server.bank.ca["1001"]!!.status = "REVOKED"
        viewModel.refreshCurrentSignatureState()
        awaitUntil { !viewModel.uiState.value.isLoadingCurrentSignatureState }
        assertEquals(SignatureState.NoActiveSignature, viewModel.uiState.value.currentSignatureState)

        // With a valid certificate stored, it wins over the server's REVOKED status, and the month
        // count comes from its expiry.
        storeCertificate(from = -1, until = 95)
        viewModel.refreshCurrentSignatureState()
        awaitUntil { !viewModel.uiState.value.isLoadingCurrentSignatureState }
        val active = viewModel.uiState.value.currentSignatureState as SignatureState.HasActiveSignature
        assertEquals("3 ماه", active.monthUntilExpiry)
    }

    @Test
    fun theIssueFormChecksEachField() {
        val retrofit = loggedIn()
        val geo = CaRepositoryImpl(ServiceModule().provideLoanApi(retrofit), context, CryptoManager(keystore))
        val form = NewCertificateViewModel(
            GetGEOListUseCase(geo), GetCityListUseCase(geo), csrRepository(retrofit),
            EmailValidator(), EnglishNameValidator(), DetailValidator(),
            ResourceModule.provideResourceProvider(context),
        )
        // Setting the text alone doesn't reach the view model. `sendApplyNotifications` lets
        // snapshot observers see the change, and idling the looper lets the validation result land
        // in uiState.
        fun TextFieldState.type(text: String) {
            setTextAndPlaceCursorAtEnd(text)
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Read on each use, so every check sees the latest state.
        val state = { form.uiState.value }

        form.stateTextFieldState.type("Tehran")
        // The province is checked as text, so a name in Latin letters is refused.
        assertFalse("a province in Latin letters", state().stateError.isNullOrBlank())
        form.stateTextFieldState.type("تهران")
        assertNull(state().stateError)
        form.cityTextFieldState.type("ت".repeat(151))
        // Bounds: a city of 151 letters fails (the limit is 150), and a blank one fails too.
        assertFalse("a city over 150 letters", state().cityError.isNullOrBlank())
        form.cityTextFieldState.type("   ")
        assertFalse("a blank city", state().cityError.isNullOrBlank())
        form.cityTextFieldState.type("تهران")

        form.nameTextFieldState.type("A")
        // English names need more than one letter and no digits; a last name of 65 letters fails
        // (the limit is 64), as does an empty one.
        assertFalse("a one-letter name", state().englishNameError.isNullOrBlank())
        form.nameTextFieldState.type("Ali2")
        assertFalse("a digit in the name", state().englishNameError.isNullOrBlank())
        form.nameTextFieldState.type("Ali")
        form.lastNameTextFieldState.type("R".repeat(65))
        assertFalse("a last name over 64 letters", state().englishFamilyError.isNullOrBlank())
        form.lastNameTextFieldState.type("")
        assertFalse("an empty last name", state().englishFamilyError.isNullOrBlank())
        form.lastNameTextFieldState.type("Rezaei")

        form.emailTextFieldState.type("ali rezaei@mail.ir")
        assertFalse("a space in the email", state().emailError.isNullOrBlank())
        form.emailTextFieldState.type(" ")
        assertFalse("a blank email", state().emailError.isNullOrBlank())
        // Any field still in error keeps `isValidForm` false; it turns true only once the email is
        // valid too.
        assertFalse(state().isValidForm)
        form.emailTextFieldState.type("ali@mail.ir")
        assertTrue(state().isValidForm)
    }

    @Test
    fun theCsrCarriesTheFormsNamesAndIsSignedByTheDeviceKey() = runBlocking {
        val repository = csrRepository(loggedIn())
        // The device key must exist before its private key entry can be fetched.
        keystore.generateRsaKeyPairIfNotExist()
        val entry = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.getEntry(USER_SIGNATURE_KEY_ALIAS, null) as KeyStore.PrivateKeyEntry
        fun signature() = Signature.getInstance("SHA256withRSA").apply { initSign(entry.privateKey) }
        // No serial-number value is given here, yet the CSR below is expected to carry one.
        val request = InitCsrRequest(stateCode = 8, cityCode = 101, email = "ali@mail.ir", latinFirstName = "Ali", latinLastName = "Rezaei")

        // With no CA request on the server, the repository refuses to build a CSR.
        assertTrue("no CSR before the identity check is approved", repository.generateCsr(signature(), request) is DataResponse.Error)

        server.bank.ca["1001"] = CaRequest(1).apply { status = "EKYC_APPROVED" }
        // The Success data is a file whose text is the Base64 encoding of the PKCS#10 request's
        // bytes.
        val file = (repository.generateCsr(signature(), request) as DataResponse.Success).data
        val csr = PKCS10CertificationRequest(Base64.getDecoder().decode(file.readText()))
        // `single()` also enforces that each subject attribute appears exactly once.
        fun part(oid: org.bouncycastle.asn1.ASN1ObjectIdentifier) = csr.subject.getRDNs(oid).single().first.value.toString()
        assertEquals("Ali", part(BCStyle.GIVENNAME))
        assertEquals("Rezaei", part(BCStyle.SURNAME))
        assertEquals("0012345679", part(BCStyle.SERIALNUMBER))
        assertEquals("ali@mail.ir", part(BCStyle.E))
        // The signature verifies with the public key of the AndroidKeyStore entry, so the CSR was
        // signed by the device key.
        assertTrue(csr.isSignatureValid(JcaContentVerifierProviderBuilder().build(entry.certificate.publicKey)))
    }

    @Test
    fun onlyACertificateTheBankIssuedIsRevokedAndOnlyThenRemoved() = runBlocking {
        val repository = csrRepository(loggedIn())
        // A self-signed certificate the bank never issued, alongside a real device key.
        storeCertificate(from = -1, until = 95)
        keystore.generateRsaKeyPairIfNotExist()
        val foreign = keystore.getCertificate(USER_CERT_ALIAS).encoded
        // Revoking those bytes comes back as an error.
        assertTrue(RevokeCertificateUseCase(repository)(foreign) is DataResponse.Error)
        // After the refusal, both the certificate and the signing key stay.
        assertTrue("a refused revoke keeps the certificate", keystore.hasValidCertificate())
        assertTrue(KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.containsAlias(USER_SIGNATURE_KEY_ALIAS))
    }

    @Test
    fun eachStrokeStartsWhereThePenTouchesAndClearEmptiesTheDrawing() {
        val drawing = DrawSignViewModel()
        drawing.startDrawing(Offset(10f, 10f))
        drawing.updatePath(Offset(30f, 40f))
        drawing.startDrawing(Offset(50f, 60f))
        drawing.updatePath(Offset(55f, 70f))
        // Two strokes give one path whose bounds run from the first touch (10, 10) to the last
        // point (55, 70).
        assertEquals(Rect(10f, 10f, 55f, 70f), drawing.uiState.value.esignPath.getBounds())
        drawing.clearESign()
        // After clearing, the path is left with nothing in it.
        assertTrue(drawing.uiState.value.esignPath.isEmpty)
    }
}
