/*
 * Manages the user's signing key pair and certificate in the Android keystore under separate
 * aliases, so each can be created, replaced or deleted alone. The key is generated once and needs
 * user authentication; the certificate is stored later, and the date, name and validity getters
 * read it back, returning null or false when no certificate entry exists.
 */
package co.calrato.data.digitalsignature

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import co.calrato.core.persiandate.PersianDate
import co.calrato.data.digitalsignature.DigitalSignAliases.ANDROID_KEY_STORE
import co.calrato.data.digitalsignature.DigitalSignAliases.USER_CERT_ALIAS
import co.calrato.data.digitalsignature.DigitalSignAliases.USER_SIGNATURE_KEY_ALIAS
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateNotYetValidException
import java.security.cert.X509Certificate
import java.util.Date
import javax.inject.Inject

class DigitalSignKeystoreHelper @Inject constructor(@ApplicationContext appContext: Context) {

    /**
     * Loaded lazily; the Android keystore takes no stream, hence load(null).
     */
    private val keyStore: KeyStore by lazy {
        KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
    }

    /**
     * StrongBox needs API 28 and the device feature; checked once at construction.
     */
    private val isStrongBoxAvailable: Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE)

    fun generateRsaKeyPairIfNotExist() {
        // An existing key is kept, so repeated calls never replace it.
        if (keyStore.containsAlias(USER_SIGNATURE_KEY_ALIAS)) return

        // This local is a KeyPairGenerator bound to the Android keystore; it shadows the keyStore
        // field.
        val keyStore = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEY_STORE)
        val builder = KeyGenParameterSpec.Builder(
            USER_SIGNATURE_KEY_ALIAS,
            KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
        ).apply {
            setKeySize(2048)
            setDigests(KeyProperties.DIGEST_SHA256)
            setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
            if (isStrongBoxAvailable) setIsStrongBoxBacked(true)
            // From API 30, timeout 0 means each signing operation needs fresh authentication by
            // strong biometric or device credential.
            setUserAuthenticationRequired(true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setUserAuthenticationParameters(
                    0,
                    KeyProperties.AUTH_BIOMETRIC_STRONG or KeyProperties.AUTH_DEVICE_CREDENTIAL
                )
            }
            // Enrolling new biometrics leaves the key usable.
            setInvalidatedByBiometricEnrollment(false)
        }

        keyStore.initialize(builder.build())
        keyStore.generateKeyPair()
    }

    fun storeCertificate(userCert: X509Certificate) {
        keyStore.setCertificateEntry(USER_CERT_ALIAS, userCert)
    }

    fun getCertificate(userCertAlias: String): X509Certificate {
        // A missing alias makes the cast throw, which is why the getters below check
        // isCertificateEntry first.
        return keyStore.getCertificate(userCertAlias) as X509Certificate
    }

    fun getCertificateExpiryDate(): Date? {
        return if (!keyStore.isCertificateEntry(USER_CERT_ALIAS)) null else {
            val certificate = getCertificate(USER_CERT_ALIAS)
            certificate.notAfter
        }
    }

    fun getCertificateIssuanceDate(): PersianDate? {
        return if (!keyStore.isCertificateEntry(USER_CERT_ALIAS)) null else {
            val certificate = getCertificate(USER_CERT_ALIAS)
            PersianDate(certificate.notBefore)
        }
    }

    fun getIssuerCommonName(): String? {
        return if (!keyStore.isCertificateEntry(USER_CERT_ALIAS)) null else {
            val certificate = getCertificate(USER_CERT_ALIAS)
            // Takes the first RDN starting with CN= and the text after its first '='; for example
            // "CN=Root CA,O=Org" gives "Root CA", and no CN gives null.
            val dngIssuer = certificate.issuerX500Principal.name.split(",")

            dngIssuer.find { it.trim().startsWith("CN=") }?.substringAfter("=")
        }
    }

    fun getSubjectCommonName(): String? {
        return if (!keyStore.isCertificateEntry(USER_CERT_ALIAS)) null else {
            val certificate = getCertificate(USER_CERT_ALIAS)
            val dngSubject = certificate.subjectDN.name.split(",")

            dngSubject.find { it.trim().startsWith("CN=") }?.substringAfter("=")
        }
    }

    fun hasValidCertificate(): Boolean {
        return if (!keyStore.isCertificateEntry(USER_CERT_ALIAS)) false else {
            val certificate = getCertificate(USER_CERT_ALIAS)
            try {
                // Compares against the current time; expired or not-yet-valid certificates give
                // false instead of an exception.
                certificate.checkValidity()
                true
            } catch (e: CertificateExpiredException) {
                e.printStackTrace()
                false
            } catch (e: CertificateNotYetValidException) {
                e.printStackTrace()
                false
            }
        }
    }

    /**
     * Removes only the key; the certificate stays, and the next generateRsaKeyPairIfNotExist call
     * makes a new key.
     */
    fun deleteSignKeyPair() {
        keyStore.deleteEntry(USER_SIGNATURE_KEY_ALIAS)
    }

    fun deleteCertificate() {
        keyStore.deleteEntry(USER_CERT_ALIAS)
    }
}
