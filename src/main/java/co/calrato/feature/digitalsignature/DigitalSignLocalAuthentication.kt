/*
 * Gates RSA signing with an Android Keystore key behind a BiometricPrompt. Construction asks the
 * helper to create the key pair. canLocalAuthenticate reports whether the configured
 * authenticators are usable now. digitalSignatureAuthenticate loads the private key, prepares a
 * SHA256withRSA Signature and hands it to the prompt as a CryptoObject. Only after success does
 * onSuccess receive the Signature, so the caller feeds it data and signs there.
 */
package co.calrato.feature.digitalsignature

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import co.calrato.data.digitalsignature.DigitalSignKeystoreHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.KeyStore
import java.security.Signature
import javax.inject.Inject

class DigitalSignLocalAuthentication @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val digitalSignKeystoreHelper: DigitalSignKeystoreHelper
) {

    private val biometricManager = BiometricManager.from(appContext)
    /**
     * The same authenticator set drives both canLocalAuthenticate and the prompt, so the check
     * reports exactly what the prompt will accept: BiometricHelper's key-bound set.
     */
    private val authenticators = keyBoundAuthenticators

    private val keyStore by lazy {
        // The Android Keystore needs load(null) before entries can be read; it takes no stream or
        // password.
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    }

    init {
        // Key creation is requested here so that the digital_sign_key entry can be read when a
        // prompt is later started.
        digitalSignKeystoreHelper.generateRsaKeyPairIfNotExist()
    }

    val canLocalAuthenticate: Boolean
        get() = biometricManager.canAuthenticate(authenticators) == BiometricManager.BIOMETRIC_SUCCESS

    fun digitalSignatureAuthenticate(activity: FragmentActivity,
                                     onError: (Int, CharSequence) -> Unit,
                                     onSuccess: (Signature) -> Unit,
                                     onFailed: () -> Unit)
    {
        val privateKey = (keyStore.getEntry("digital_sign_key", null) as? KeyStore.PrivateKeyEntry)?.privateKey
        val signature = Signature.getInstance("SHA256withRSA").apply { initSign(privateKey) }
        // Callbacks run on the main thread, so onError, onFailed and onSuccess may update UI
        // directly.
        val executor = ContextCompat.getMainExecutor(appContext)
        val biometricPromptInfo = buildBiometricPromptInfo("User Authentication", "Authenticate for digital signature", "Description")
        BiometricPrompt(activity, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                onError(errorCode, errString)
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                // A rejected attempt leaves the prompt open for retry; onAuthenticationError is
                // what ends the session, including a user cancel.
                onFailed()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                onSuccess(result.cryptoObject!!.signature!!)
            }
        }).authenticate(biometricPromptInfo, BiometricPrompt.CryptoObject(signature))
    }

    private fun buildBiometricPromptInfo(dialogTitle: String,
                                         dialogSubtitle: String,
                                         dialogDescription: String): BiometricPrompt.PromptInfo
    {
        return BiometricPrompt.PromptInfo.Builder().apply {
            setTitle(dialogTitle)
            setSubtitle(dialogSubtitle)
            setDescription(dialogDescription)
            // Skips the extra confirm tap after a passive biometric match such as face.
            setConfirmationRequired(false)
            // With DEVICE_CREDENTIAL allowed, no negative button text may be set; without it, one
            // must be.
            setAllowedAuthenticators(authenticators)
            if (authenticators == BiometricManager.Authenticators.BIOMETRIC_STRONG) setNegativeButtonText("Cancel")
        }.build()
    }
}
