/*
 * Encrypts a token with CryptoManager and stores the ciphertext and IV as Base64 strings in the
 * shared token DataStore, then decrypts them on read. saveToken writes both entries in a single
 * edit, getToken needs both of them, and clear empties the store.
 */
package co.calrato.core.datastore

import android.content.Context
import android.util.Base64
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import co.calrato.core.security.CryptoManager
import co.calrato.core.security.EncryptedData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

@Singleton
class SecureTokenDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
    private val cryptoManager: CryptoManager
) {

    private val TOKEN_KEY = stringPreferencesKey("guest_token")
    private val IV_KEY = stringPreferencesKey("guest_token_iv")

    suspend fun saveToken(token: String) {
        // The same key alias must be passed to decrypt in getToken, or the stored ciphertext
        // cannot be read back.
        val encrypted = cryptoManager.encrypt(token, "guest_auth_token_key")
        context.tokenDataStore.edit {
            it[TOKEN_KEY] = Base64.encodeToString(encrypted.cipherText, Base64.NO_WRAP)
            it[IV_KEY] = Base64.encodeToString(encrypted.iv, Base64.NO_WRAP)
        }
    }

    suspend fun getToken(): String? {
        val prefs = context.tokenDataStore.data.first()
        // Returns null when either entry is absent, such as before the first save or after clear.
        val cipherB64 = prefs[TOKEN_KEY] ?: return null
        val ivB64 = prefs[IV_KEY] ?: return null

        // NO_WRAP must match the flag used when encoding in saveToken.
        val cipherBytes = Base64.decode(cipherB64, Base64.NO_WRAP)
        val iv = Base64.decode(ivB64, Base64.NO_WRAP)

        return cryptoManager.decrypt(
            EncryptedData(cipherBytes, iv),
            "guest_auth_token_key"
        )
    }

    suspend fun clear() {
        context.tokenDataStore.edit {
            // Removes every entry in the token store file, not just TOKEN_KEY and IV_KEY.
            it.clear()
        }
    }
}
