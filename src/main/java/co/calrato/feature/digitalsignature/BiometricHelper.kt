/*
 * Protects an action behind an Android Keystore AES key that can only be used after the user
 * authenticates. authenticateUser checks which authenticators are usable and then shows the
 * prompt, opens enrollment or security settings, or reports a message. The prompt creates the key
 * on first use, puts the shared cipher into encrypt mode with it and passes the unlocked cipher to
 * onSuccess. proceedWithAuthentication then uses that cipher to encrypt a fixed text. The
 * singleton holds one cipher, key store and key generator, so each new prompt re-initialises the
 * cipher that earlier callers received.
 */
package co.calrato.feature.digitalsignature

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BiometricHelper @Inject constructor(
    @ApplicationContext appContext: Context
) {

    /**
     * Shared by every prompt: a cipher handed to onSuccess stays valid only until
     * promptForBiometricAuthentication initialises it again.
     */
    private val cipher =  Cipher.getInstance("AES/GCM/NoPadding")
    private val androidKeyStore = "AndroidKeyStore"
    private val keyAlias = "AuthenticationKey"
    private val keyStore = KeyStore.getInstance(androidKeyStore)
    private val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, androidKeyStore)
    /**
     * The StrongBox feature is checked only from API 28, and the flag decides whether the key spec
     * asks for StrongBox backing.
     */
    private val strongBoxAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE)
    private val keyGenSpec by lazy {
        // This spec builds a 256-bit AES-GCM key without padding that needs user authentication.
        // Because randomized encryption is required, the keystore picks the IV for each
        // encryption. Enrolling new biometrics does not invalidate the key.
        KeyGenParameterSpec.Builder(
            keyAlias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).apply {
            setKeySize(256)
            setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            setUserAuthenticationRequired(true)
            setRandomizedEncryptionRequired(true)
            if (strongBoxAvailable) setIsStrongBoxBacked(true)
            setInvalidatedByBiometricEnrollment(false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // A timeout of 0 means each cryptographic operation needs its own authentication,
                // which is why the cipher must be passed through the prompt's CryptoObject. Either
                // a strong biometric or the device credential is accepted.
                setUserAuthenticationParameters(
                    0,
                    KeyProperties.AUTH_BIOMETRIC_STRONG or KeyProperties.AUTH_DEVICE_CREDENTIAL
                )
            }
        }.build()
    }

     private val keyguard = appContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
     /**
      * This value is read once, at construction; because the class is a singleton, a lock screen
      * set up later is not seen while this instance lives.
      */
     private val isDeviceSecure = keyguard.isKeyguardSecure

    fun authenticateUser(
        activity: FragmentActivity,
        onSuccess: (Cipher) -> Unit,
        onFailure: (String) -> Unit,
    ) {
        val context = activity

        val biometricManager = BiometricManager.from(context)
        // The check uses the same authenticator set as the prompt, so a success here matches what
        // the prompt will accept.
        when (biometricManager.canAuthenticate(
            keyBoundAuthenticators
        )) {
            BiometricManager.BIOMETRIC_SUCCESS->{
                promptForBiometricAuthentication(
                    activity = activity,
                    onSuccess = onSuccess,
                    onFailure = onFailure
                )
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                // Enrollment needs a secure lock screen, so without one the user is sent to
                // security settings to set one up first.
                if (isDeviceSecure) {
                    openBiometricEnroll(context, onFailure)
                } else {
                    openSecuritySettings(context, onFailure)
                }
            }
            // Without usable biometric hardware, a secure lock screen still lets the prompt accept
            // the device credential (from API 30).
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {


                if (isDeviceSecure) {
                    promptForBiometricAuthentication(
                        activity=activity,
                        onSuccess=onSuccess,
                        onFailure=onFailure
                    )
                } else {
                    openSecuritySettings(context, onFailure)
                }
            }


            else -> {
                // Any other status, such as a required security update or an unsupported
                // configuration, ends with a message and no prompt.
                onFailure("احراز هویت در این دستگاه پشتیبانی نمی\u200cشود.")
            }
        }
    }

    fun promptForBiometricAuthentication(
        activity: FragmentActivity,
        onSuccess: (Cipher) -> Unit,
        onFailure: (String) -> Unit
    ) {
        val executor = ContextCompat.getMainExecutor(activity)

        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                // onSuccess runs only when the result carries a cipher; otherwise neither callback
                // is called.
                result.cryptoObject?.cipher?.let(onSuccess)
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                onFailure("خطا: $errString")
            }

            // BiometricPrompt calls this for each rejected attempt while the prompt stays open, so
            // onFailure can run several times before a final success or error.
            override fun onAuthenticationFailed() {
                onFailure("احراز هویت ناموفق بود.")
            }
        }

        val biometricPrompt = BiometricPrompt(activity, executor, callback)

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("تأیید هویت")
            .setSubtitle("اثر انگشت یا رمز دستگاه خود را وارد کنید")
            .setAllowedAuthenticators(keyBoundAuthenticators)
            // Without the device credential the prompt needs its own cancel button.
            .apply { if (keyBoundAuthenticators == BIOMETRIC_STRONG) setNegativeButtonText("انصراف") }
            .build()

        try {
            // The key store must be loaded before containsAlias is called. The key is generated
            // only when the alias is missing, so later prompts reuse the same key. The cipher is
            // initialised before authenticate, but it becomes usable only after the user
            // authenticates. Any exception, including an invalidated key, ends in onFailure and no
            // prompt is shown.
            keyGenerator.init(keyGenSpec)
            keyStore.load(null)
            if (!keyStore.containsAlias(keyAlias)) keyGenerator.generateKey()
            val secretKey = keyStore.getKey(keyAlias, null) as SecretKey
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
        } catch (e: Exception) {
            Log.e("hjhjhjhjhj", "promptForBiometricAuthentication: ${e.message}", )
            onFailure("احراز هویت ناموفق بود.")
        }
    }

    fun openSecuritySettings(
        context: Context,
        onFailure: (String) -> Unit
    ) {
        try {
            // startActivity is called with this context and no extra flags; an exception such as
            // no matching activity is reported through onFailure.
            context.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
        } catch (e: Exception) {
            onFailure("امکان باز کردن تنظیمات امنیتی وجود ندارد.")
        }
    }

    fun openBiometricEnroll(
        context: Context, onFailure: (String) -> Unit
    ) {
        try {
            // From API 30 the enrollment screen is opened and told which authenticators are
            // allowed; on older versions the general settings screen opens instead.
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
                    putExtra(
                        Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                        BiometricManager.Authenticators.BIOMETRIC_STRONG or
                                BiometricManager.Authenticators.DEVICE_CREDENTIAL
                    )
                }
            } else {
                Intent(Settings.ACTION_SETTINGS)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            onFailure("امکان باز کردن تنظیمات بایومتریک وجود ندارد.")
        }
    }

    fun proceedWithAuthentication(
        cipher: Cipher,
        onSuccess: (String) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // The cipher must be the one delivered to onSuccess by the prompt; if it is not
        // authenticated or is in the wrong mode, doFinal throws and onFailure gets the exception
        // message.
        try {
            val encryptedData = encrypt(
                text = "123456",
                cipher = cipher
            )
            onSuccess("✅ Authentication succeeded!\nEncrypted data:\n $encryptedData")
        } catch (e: Exception) {
            onFailure("❌ Encryption failed: ${e.message}")
        }
    }

    private fun encrypt(text: String, cipher: Cipher): String {
        // The text is encoded with the platform default charset. The result holds the ciphertext
        // and GCM tag but not the IV, which stays in cipher.iv. Base64.DEFAULT wraps lines and
        // ends with a newline.
        val encrypted = cipher.doFinal(text.toByteArray())
        return Base64.encodeToString(encrypted, Base64.DEFAULT)
    }

    /**
     * Decrypts the given Base64 encoded string using the given [cipher].
     *
     * @param cipherText The Base64 encoded string to decrypt.
     * @param cipher The cipher to use for decryption.
     * @return The decrypted string.
     */
     private fun decrypt(cipherText: String, cipher: Cipher): String {
        // The cipher must already be in decrypt mode with the key and IV used for encryption, or
        // else doFinal fails on the GCM tag check. The bytes are decoded with the platform default
        // charset.
        val decrypted = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT))
        return String(decrypted)
    }

}

/**
 * The authenticators of a prompt bound to a key. Below API 30 such a prompt can't accept the
 * device credential, so there it takes a strong biometric alone.
 */
internal val keyBoundAuthenticators = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) BIOMETRIC_STRONG or DEVICE_CREDENTIAL else BIOMETRIC_STRONG
