/*
 * Drives the digital signature service end to end through its screens, against a BankSession whose
 * `server.bank` records the tests edit directly to steer what the app is shown. The records used
 * are the CA request `ca` and the certificate history `caHistory`, both keyed by customer "1001".
 * Each test starts with no certificate and no signing key, because `@Before` clears both. A test
 * sets the server's records first, then signs in through `openDigitalSignature`, clicks and types
 * through `Screen`, and finally checks the keystore and the server's records. `issuedCertificate`
 * builds the state an earlier issue leaves behind: a device key, a TestCa-signed certificate for
 * it, and server records that match.
 */
package co.calrato.feature.digitalsignature

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.data.digitalsignature.DigitalSignAliases.USER_CERT_ALIAS
import co.calrato.data.digitalsignature.DigitalSignAliases.USER_SIGNATURE_KEY_ALIAS
import co.calrato.data.digitalsignature.DigitalSignKeystoreHelper
import co.calrato.stubs.bankserver.CaHistory
import co.calrato.stubs.bankserver.CaRequest
import co.calrato.stubs.bankserver.TestCa
import co.calrato.testing.BankSession
import co.calrato.testing.FingerprintSensor
import co.calrato.testing.OrdinaryPhone
import co.calrato.testing.Screen
import java.math.BigInteger
import java.security.KeyStore
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.X509CertificateHolder
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The digital signature from the services, signed in as ali, against the stand-in server. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [FingerprintSensor::class])
class DigitalSignatureJobsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val session = BankSession()
    private val server = session.server
    private val keystore by lazy { DigitalSignKeystoreHelper(context) }

    @Before
    fun phoneWithoutSignature() {
        OrdinaryPhone.apply()
        // Both the certificate and the key pair go, so every test starts without a signature;
        // `issuedCertificate` and the issue test create them again.
        keystore.deleteCertificate()
        keystore.deleteSignKeyPair()
    }

    @After
    fun stop() = session.close()

    /**
     * Depth-first flattening, the node itself first, so a search reaches every descendant.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** Opens the drop-down button of the field whose placeholder shows [label]. */
    private fun openDropDown(label: String) {
        // The placeholder is a node inside the field, so the walk climbs its parents until one
        // accepts SetText; if none does, `node` ends null and `checkNotNull` throws.
        var node: SemanticsNode? = Screen.waitFor(label)
        while (node != null && node.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent
        // Inside that field, the first node with the Button role is the drop-down's trigger, and
        // its OnClick action is invoked directly.
        checkNotNull(node).all().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Gives the menu 500 ms to open before the caller clicks an item in it.
        Screen.pump(500)
    }

    /** Signs ali in from the launcher and opens the digital signature from the home tab. */
    private fun openDigitalSignature() {
        session.signIn()
        session.openService(Screen.string("service_sign"))
    }

    /** The certificate the bank issued earlier for the key this phone keeps, as issuing a certificate leaves it. */
    private fun issuedCertificate(): BigInteger {
        // The key pair must exist before its public key can be read from the certificate the
        // AndroidKeyStore keeps with it.
        keystore.generateRsaKeyPairIfNotExist()
        val key = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.getCertificate(USER_SIGNATURE_KEY_ALIAS).publicKey
        // The serial comes from the bank's id counter so the history entry and the revoke test can
        // find this certificate by it.
        val serial = BigInteger.valueOf(server.bank.nextId())
        val until = Instant.now().plus(365, ChronoUnit.DAYS)
        // Valid from now for 365 days, issued under TestCa's name and signed with its signer, so
        // it reads as a certificate the bank issued.
        val holder = JcaX509v3CertificateBuilder(TestCa.name, serial, Date(), Date.from(until), X500Name("CN=Ali Rezaei"), key).build(TestCa.signer)
        keystore.storeCertificate(JcaX509CertificateConverter().getCertificate(holder))
        // The server agrees with the phone: the request is VALID and the history holds one entry
        // with the same serial and end date.
        server.bank.ca["1001"] = CaRequest(1).apply { status = "VALID" }
        server.bank.caHistory["1001"] = mutableListOf(CaHistory(2, Instant.now().toString(), until.toString(), serial))
        return serial
    }

    @Test
    fun theStatusAndTheCertificateHistory() {
        // A single past entry marked INVALID, which the history list should show as cancelled.
        server.bank.caHistory["1001"] = mutableListOf(
            CaHistory(1, "2024-01-10T08:00:00Z", "2025-01-10T08:00:00Z", BigInteger.ONE).apply { status = "INVALID" },
        )
        openDigitalSignature()
        Screen.waitFor(":وضعیت درخواست شما")
        Screen.waitFor("احراز هویت")
        // The history lies below the status card: scroll the list down to it.
        Screen.pumpUntil {
            // Each pass scrolls the first scrollable node 300 px further; if none is found, the
            // null-safe chain does nothing and the loop just pumps again.
            Screen.nodes().firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 300f)
            Screen.find("گواهی امضا") != null
        }
        Screen.waitFor(Screen.string("signature_canceled"))
    }

    @Test
    fun issueACertificateSignedWithTheFingerprint() {
        // An approved identity check is what makes the issue form reachable.
        server.bank.ca["1001"] = CaRequest(1).apply { status = "EKYC_APPROVED" }
        openDigitalSignature()
        Screen.click("تکمیل فرایند صدور")
        openDropDown("استان")
        Screen.click("تهران")
        openDropDown("شهر")
        Screen.click("شمیرانات")
        Screen.type("نام (انگلیسی)", "Ali")
        Screen.type("نام خانوادگی (انگلیسی)", "Rezaei")
        Screen.type("ایمیل", "ali@mail.ir")
        // While the bank holds the identity check back for review, the details are refused with the server's message and the form stays.
        val request = server.bank.ca.getValue("1001")
        // This changes the object the server holds, so the next submission sees EKYC_DONE.
        request.status = "EKYC_DONE"
        Screen.click("تایید")
        // Submitting goes through the fingerprint prompt, which this answers.
        FingerprintSensor.touch()
        Screen.waitFor("ابتدا احراز هویت را کامل کنید")
        // Its snackbar goes after a few seconds of the host's time; a later message waits behind it.
        Screen.pumpUntil(seconds = 120) { Screen.find("ابتدا احراز هویت را کامل کنید") == null }
        // Approved again, so the second submission is accepted.
        request.status = "EKYC_APPROVED"
        Screen.click("تایید")
        FingerprintSensor.touch()
        // The certificate has been stored once its expiry date can be read.
        Screen.pumpUntil { keystore.getCertificateExpiryDate() != null }
        Screen.waitFor("گواهی امضای شما صادر شد")

        val stored = keystore.getCertificate(USER_CERT_ALIAS)
        val key = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.getCertificate(USER_SIGNATURE_KEY_ALIAS).publicKey
        // The stored certificate must carry the device key, name TestCa as issuer, share its
        // serial with the single history entry, and leave the request VALID.
        assertEquals("the certificate is for the key the CSR was signed with", key, stored.publicKey)
        assertEquals(TestCa.name, X509CertificateHolder(stored.encoded).issuer)
        assertEquals(stored.serialNumber, server.bank.caHistory.getValue("1001").single().serial)
        assertEquals("VALID", server.bank.ca.getValue("1001").status)
    }

    @Test
    fun theCertificatesDetailsAndItsRevoking() {
        val serial = issuedCertificate()
        openDigitalSignature()
        // Opens the certificate's details, which show the issuer's display name.
        Screen.click("مدت اعتبار")
        Screen.waitFor("Stand-in Bank Test CA")
        Screen.click("ابطال گواهی")
        Screen.waitFor("در حال حاضر، امضای فعالی ندارید")
        // Revoking marks the matching history entry INVALID and removes both the certificate and
        // the signing key from the phone.
        assertEquals("INVALID", server.bank.caHistory.getValue("1001").single { it.serial == serial }.status)
        assertNull(keystore.getCertificateExpiryDate())
        assertFalse(KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.containsAlias(USER_SIGNATURE_KEY_ALIAS))
    }
}
