/*
 * Keeps user credentials encrypted under an AES-GCM key in the Android Keystore that needs strong
 * biometric authentication for each use, and decrypts them again for biometric login. Registration
 * creates the key if it is missing and prepares an encryption cipher. It then shows a prompt
 * carrying that cipher, and on success it serializes the credentials to JSON, encrypts them and
 * saves the ciphertext and IV through AppPreference before turning the login flag on. Login reads
 * that saved pair back, checks that the key still exists and prepares a decryption cipher with the
 * saved IV. After a successful prompt it decrypts and decodes the credentials. When the saved data
 * can no longer be used, it is wiped and the flag is turned off.
 */
package co.calrato.feature.login

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.AuthenticationCallback
import androidx.biometric.BiometricPrompt.AuthenticationResult
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import co.calrato.core.domain.AppPreference
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json

@Singleton
class BiometricLoginHelper @Inject constructor(
    @ApplicationContext val appContext: Context,
    private val appPreference: AppPreference,
) {
    /**
     * The same provider name opens the KeyStore and selects the KeyGenerator, so keys are created
     * in, and looked up from, one store.
     */
    val androidKeyStore: String = "AndroidKeyStore"
    /**
     * There is a single alias, so every registration shares one key; generateSecretKey reuses the
     * key when it already exists.
     */
    private val keyAlias: String = "LoginAuthenticationKey"

    private val biometricManager: BiometricManager = BiometricManager.from(appContext)

    /**
     * Used for both the availability check and the prompt; a CryptoObject-based prompt only
     * accepts the strong biometric class.
     */
    private val authenticators: Int = BiometricManager.Authenticators.BIOMETRIC_STRONG

    /**
     * StrongBox needs API 28 and the device feature; this is evaluated once, when the singleton is
     * constructed.
     */
    val strongBoxAvailable =
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                && appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE)

    /**
     * The store is not loaded here; every method that reads it calls load(null) first.
     */
    private val keyStore: KeyStore = KeyStore.getInstance(androidKeyStore)

    /**
     * Any status other than BIOMETRIC_SUCCESS gives false, for example missing hardware or no
     * enrolled biometric.
     */
    fun isBiometricAvailable(): Boolean =
        biometricManager.canAuthenticate(authenticators) == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * Built lazily, on the first registration that needs to create the key.
     */
    private val keyGenSpec: KeyGenParameterSpec by lazy {
        val builder = KeyGenParameterSpec.Builder(
            keyAlias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).apply {
            // These settings must match the "AES/GCM/NoPadding" transformation in getCipher, or
            // cipher init rejects the key.
            setKeySize(256)
            setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            setUserAuthenticationRequired(true)
            // The keystore picks the IV for each encryption, which is why registration reads the
            // IV from the cipher and stores it next to the ciphertext.
            setRandomizedEncryptionRequired(true)
            if (strongBoxAvailable) setIsStrongBoxBacked(true)

            // With true, enrolling a new biometric invalidates this key, so stored
            // credentials can no longer be decrypted afterwards.
            setInvalidatedByBiometricEnrollment(true)
            // The per-use parameters exist only from API 30. A timeout of 0 means each cipher
            // operation needs its own successful prompt, which the CryptoObject flow provides.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setUserAuthenticationParameters(
                    0,
                    KeyProperties.AUTH_BIOMETRIC_STRONG
                )
            }
        }
        builder.build()
    }

    /** Biometric Register */
    fun registerUserBiometric(
        fragmentActivity: FragmentActivity,
        userCredentials: UserCredentials,
        onError: (Int, CharSequence) -> Unit = { _, _ -> },
        onSuccess: () -> Unit = {},
        onFailed: () -> Unit = {},
        dialogTitle: String = appContext.getString(R.string.biometric_prompt_title),
        dialogSubtitle: String = appContext.getString(R.string.biometric_prompt_subtitle),
        dialogDescription: String = appContext.getString(R.string.biometric_registration_description),
    ) {
        // If biometrics are unavailable, nothing happens and no callback is called.
        if (isBiometricAvailable()) {
            // Does nothing when the alias already exists, so a repeat registration encrypts with
            // the existing key.
            generateSecretKey(keyGenSpec)

            val biometricPrompt = buildBiometricPrompt(
                fragmentActivity = fragmentActivity,
                onError = onError,
                onSuccess = { authResult ->
                    authResult.cryptoObject?.cipher?.let {
                        // The IV was generated when getEncryptionCipher initialized the cipher;
                        // decryption later needs exactly these bytes.
                        val iv = it.iv
                        // doFinal only works here, after authentication has unlocked the key for
                        // this cipher.
                        encrypt(
                            serializedItem = Json.encodeToString(userCredentials),
                            cipher = it
                        ).let { encryptedResult ->
                            saveEncryptedCredentialsToPrefs(
                                encryptedData = encryptedResult,
                                iv = iv
                            )
                            // The flag is turned on only after the ciphertext and IV are saved.
                            enableBiometricLogin()
                            onSuccess()
                        }
                    }
                },
                onFailed = onFailed,
            )

            val promptInfo = buildBiometricPromptInfo(
                dialogTitle = dialogTitle,
                dialogSubtitle = dialogSubtitle,
                dialogDescription = dialogDescription,
                negativeButton = appContext.getString(R.string.biometric_prompt_negative)
            )
            // The cipher is initialized before the prompt is shown; the prompt then authorizes
            // that specific cipher instance.
            biometricPrompt.authenticate(
                promptInfo, BiometricPrompt.CryptoObject(getEncryptionCipher())
            )
        }
    }

    private fun saveEncryptedCredentialsToPrefs(encryptedData: String, iv: ByteArray) {
        appPreference.saveEncryptedCredentials(encryptedData, iv)
    }

    /**
     * Returns null if either part is empty, so the cleared state written by loginAuthentication
     * also reads as "no credentials".
     */
    private fun getFromPrefs(): EncryptedCredentials? {
        val encryptedCredentials = appPreference.encryptedCredentials
        val initialVector = appPreference.initialVector
        if (encryptedCredentials.isEmpty() || initialVector.isEmpty()) return null
        return EncryptedCredentials(credentials = encryptedCredentials, iv = initialVector)
    }

    private fun buildBiometricPrompt(
        fragmentActivity: FragmentActivity,
        onError: (Int, CharSequence) -> Unit,
        onSuccess: (result: AuthenticationResult) -> Unit,
        onFailed: () -> Unit,
    ): BiometricPrompt {
        // The callbacks run on the main thread, so callers may update the UI directly.
        val executor = ContextCompat.getMainExecutor(appContext)
        return BiometricPrompt(
            fragmentActivity,
            executor,
            object : AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    onError(errorCode, errString)
                }

                // Called for each rejected attempt while the prompt stays open, so it can fire
                // several times; onAuthenticationError is what ends the prompt.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    onFailed()
                }

                override fun onAuthenticationSucceeded(result: AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    onSuccess(result)
                }
            }
        )
    }

    // Auth
    fun loginAuthentication(
        fragmentActivity: FragmentActivity,
        dialogTitle: String = appContext.getString(R.string.biometric_prompt_title),
        dialogSubtitle: String = appContext.getString(R.string.biometric_prompt_subtitle),
        dialogDescription: String = appContext.getString(R.string.biometric_prompt_description),
        onError: (Int, CharSequence) -> Unit = { _, _ -> },
        onSuccess: (UserCredentials) -> Unit = {},
        onFailed: () -> Unit = {},
    ) {
        // No negative button text is passed, so the default string resource applies.
        val promptInfo = buildBiometricPromptInfo(
            dialogTitle, dialogSubtitle, dialogDescription
        )

        val encryptedCredentials = getFromPrefs()
        // With nothing stored there is nothing to decrypt, so the method fails before any prompt
        // is shown.
        if (encryptedCredentials == null) {
            onFailed()
            return
        }

        // Without the key, the stored ciphertext can never be decrypted. Writing an empty string
        // and an empty array makes getFromPrefs return null from then on.
        if (getSecretKeyOrNull() == null) {
            appPreference.saveEncryptedCredentials("", ByteArray(0))
            disableBiometricLogin()
            onFailed()
            return
        }

        // When biometrics are unavailable, the stored credentials are kept and only onFailed is
        // called.
        if (isBiometricAvailable()) {
            try {
                val biometricPrompt = buildBiometricPrompt(
                    fragmentActivity = fragmentActivity,
                    onError = onError,
                    onSuccess = { authResult ->
                        authResult.cryptoObject?.cipher?.run {
                            val decryptResult = decrypt(encryptedCredentials.credentials, this)
                            onSuccess(
                                Json.decodeFromString<UserCredentials>(decryptResult)
                            )
                        }
                    },
                    onFailed = onFailed,
                )

                // The saved IV is Base64-decoded before it is handed to the decryption cipher.
                val iv = Base64.decode(encryptedCredentials.iv, Base64.DEFAULT)
                biometricPrompt.authenticate(
                    promptInfo, BiometricPrompt.CryptoObject(getDecryptionCipher(iv))
                )
            } catch (_: Exception) {
                // For example, a key invalidated by a new biometric enrollment makes cipher init
                // throw. The stale data is then wiped just as when the key is missing.
                appPreference.saveEncryptedCredentials("", ByteArray(0))
                disableBiometricLogin()
                onFailed()
            }
        } else onFailed()
    }

    private fun buildBiometricPromptInfo(
        dialogTitle: String,
        dialogSubtitle: String,
        dialogDescription: String,
        negativeButton: String = appContext.getString(R.string.biometric_prompt_negative)
    ): BiometricPrompt.PromptInfo {
        // Confirmation is off, so passive biometrics such as face can finish without an extra tap.
        // A negative button text is required when only biometric authenticators are allowed.
        return BiometricPrompt.PromptInfo.Builder().also {
            it.setTitle(dialogTitle)
            it.setSubtitle(dialogSubtitle)
            it.setDescription(dialogDescription)
            it.setConfirmationRequired(false)
            it.setNegativeButtonText(negativeButton)
            it.setAllowedAuthenticators(authenticators)
        }.build()
    }

    private fun generateSecretKey(keyGenParameterSpec: KeyGenParameterSpec) {
        // The Android Keystore must be loaded before containsAlias can be queried.
        keyStore.load(null)
        if (keyStore.containsAlias(keyAlias)) return
        KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, androidKeyStore).apply {
            init(keyGenParameterSpec)
            generateKey()
        }
    }
    
    private fun getSecretKey(): SecretKey {
        keyStore.load(null)
        // The cast throws if no key exists under the alias; only generateSecretKey followed by
        // registration guarantees that it does.
        return (keyStore.getKey(keyAlias, null) as SecretKey)
    }
    
    /**
     * Any exception, a missing alias or a key that is not a SecretKey all give null.
     */
    private fun getSecretKeyOrNull(): SecretKey? =
        try {
            keyStore.run {
                load(null)
                getKey(keyAlias, null)
            } as? SecretKey
        } catch (_: Exception) {
            null
        }

    private fun getCipher(): Cipher {
        // The joined transformation is "AES/GCM/NoPadding".
        val transformation = listOf(
            KeyProperties.KEY_ALGORITHM_AES,
            KeyProperties.BLOCK_MODE_GCM,
            KeyProperties.ENCRYPTION_PADDING_NONE,
        ).joinToString("/")
        return Cipher.getInstance(transformation)
    }

    /**
     * No IV is supplied, so the keystore generates a fresh one during init.
     */
    private fun getEncryptionCipher() = getCipher().apply {
        init(Cipher.ENCRYPT_MODE, getSecretKey())
    }

    /**
     * Uses a 128-bit authentication tag. The IV must be the one saved at registration, or the tag
     * check in doFinal fails.
     */
    private fun getDecryptionCipher(iv: ByteArray) = getCipher().apply {
        init(
            Cipher.DECRYPT_MODE, getSecretKey(), GCMParameterSpec(128, iv)
        )
    }

    /**
     * Turns the UTF-8 bytes into ciphertext with the GCM tag appended, then encodes that as
     * Base64; decrypt reverses these steps in the opposite order.
     */
    private fun encrypt(serializedItem: String, cipher: Cipher): String =
        Base64.encodeToString(
            cipher.doFinal(serializedItem.toByteArray(Charsets.UTF_8)),
            Base64.DEFAULT
        )

    private fun decrypt(cipherText: String, cipher: Cipher) =
        cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT)).toString(Charsets.UTF_8)

    /**
     * Checks only that both stored parts are non-empty; neither the key nor the login flag is
     * checked.
     */
    fun credentialsAvailable(): Boolean = getFromPrefs() != null

    fun enableBiometricLogin() = appPreference.enableBiometricLogin()

    fun disableBiometricLogin() = appPreference.disableBiometricLogin()

    fun isEnableBiometricLogin() = appPreference.isEnableBiometricLogin()

    companion object {
        // Maps a BiometricPrompt error code to a user-facing message resource
        fun biometricErrorCodeToMessageRes(errorCode: Int): Int {
            return when (errorCode) {
                // Temporary and permanent lockout share one message.
                BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> R.string.biometric_prompt_permanent_wrong_msg

                // Both the negative button and a user cancel count as dismissal; every other code
                // gets the general message.
                BiometricPrompt.ERROR_NEGATIVE_BUTTON, BiometricPrompt.ERROR_USER_CANCELED -> R.string.biometric_prompt_dismiss_msg

                else -> R.string.biometric_general_error_msg
            }
        }
    }
}
