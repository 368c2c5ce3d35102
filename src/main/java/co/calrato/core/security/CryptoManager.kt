package co.calrato.core.security

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import co.calrato.data.digitalsignature.DigitalSignAliases.ANDROID_KEY_STORE
import co.calrato.data.digitalsignature.DigitalSignKeystoreHelper
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Encrypts text with an AES/GCM key that lives in the AndroidKeyStore under the given alias. The
 * key is made on first use and never leaves the key store.
 */
@Singleton
class CryptoManager @Inject constructor(
    private val keystoreHelper: DigitalSignKeystoreHelper,
) {

    fun encrypt(plainText: String, alias: String): EncryptedData {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey(alias))
        return EncryptedData(cipher.doFinal(plainText.toByteArray(Charsets.UTF_8)), cipher.iv)
    }

    /**
     * Throws if the data was not made with this alias's key or was altered.
     */
    fun decrypt(data: EncryptedData, alias: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(alias), GCMParameterSpec(TAG_BITS, data.iv))
        return String(cipher.doFinal(data.cipherText), Charsets.UTF_8)
    }

    /**
     * Makes the digital-signature RSA key pair unless the key store already holds it.
     */
    fun createKeyPairForDigitalSignIfNeed() = keystoreHelper.generateRsaKeyPairIfNotExist()

    private fun getOrCreateKey(alias: String): SecretKey {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
        (keyStore.getKey(alias, null) as? SecretKey)?.let { return it }
        val spec = KeyGenParameterSpec.Builder(
            alias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build()
        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
            .apply { init(spec) }
            .generateKey()
    }

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val TAG_BITS = 128
    }
}
