/*
 * Stores login and display settings in a single SharedPreferences file named "login_pref" and
 * implements the AppPreference interface with it. Encrypted credentials and an encrypted CA are
 * each saved with their own Base64-encoded IV in one edit, so the two values land together. The
 * theme is kept as its enum name and is offered both on demand and as a flow driven by a change
 * listener. Every write uses apply(), so readers in the same process see the new value at once
 * while the disk write happens in the background.
 */
package co.calrato.core.data

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import co.calrato.core.domain.AppPreference
import co.calrato.domain.model.theme.Theme
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@Singleton
class AppSharedPreferences @Inject constructor(
    @ApplicationContext appContext: Context
) : AppPreference {
    private val sharedPref: SharedPreferences = appContext.getSharedPreferences("login_pref", 0)
    private val enableBiometricKey = "enableBiometric"
    private val credentialsPrefKey = "credentialsPrefKey"
    private val ivPrefKey = "IVPrefKey"
    private val ivPrefKeyCa = "IVPrefKeyCa"
    private val caPrefKey = "caPrefKey"
    private val themeKey = "themeKey"
    private val lastUsernameKey = "lastUsernameKey"


    // Emits the current theme, then again whenever the stored theme changes
    override val themeFlow: Flow<Theme> = callbackFlow {
        // Reacts only to the theme key, and rereads the stored value through getTheme instead of
        // using anything from the callback.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == themeKey) {
                trySend(getTheme())
            }
        }
        // The listener is registered before the first emit, so a change made in between still
        // reaches the collector.
        sharedPref.registerOnSharedPreferenceChangeListener(listener)
        trySend(getTheme())

        // Unregisters when the collector cancels, so each collection keeps one listener for
        // exactly as long as it runs.
        awaitClose {
            sharedPref.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

    override fun enableBiometricLogin() {
        with(sharedPref.edit()) {
            putBoolean(enableBiometricKey, true)
            apply()
        }
    }

    override fun disableBiometricLogin() {
        with(sharedPref.edit()) {
            putBoolean(enableBiometricKey, false)
            apply()
        }
    }

    override fun isEnableBiometricLogin(): Boolean {
        return sharedPref.getBoolean(enableBiometricKey, false)
    }

    override fun saveEncryptedCredentials(credentials: String, iv: ByteArray) {
        // Base64.DEFAULT may insert line breaks, so whoever decodes initialVector must use a
        // compatible Base64 decode.
        val encodedIV = Base64.encodeToString(iv, Base64.DEFAULT)
        with(sharedPref.edit()) {
            putString(credentialsPrefKey, credentials)
            putString(ivPrefKey, encodedIV)
            apply()
        }
    }

    /**
     * Returns "" when no IV has been saved, so callers should check isCredentialsAvailable before
     * decoding.
     */
    override val initialVector: String get() {
        return sharedPref.getString(ivPrefKey, "") ?: ""
    }

    override fun saveEncryptedCa(ca: String, iv: ByteArray) {
        val encodedIV = Base64.encodeToString(iv, Base64.DEFAULT)
        with(sharedPref.edit()) {
            putString(caPrefKey, ca)
            putString(ivPrefKeyCa, encodedIV)
            apply()
        }
    }

    override val initialCaVector: String get() {
        return sharedPref.getString(ivPrefKeyCa, "") ?: ""
    }

    override val encryptedCredentials: String get() {
        return sharedPref.getString(credentialsPrefKey, "") ?: ""
    }

    override val isCredentialsAvailable: Boolean get() {
        // Both the ciphertext and its IV must be non-empty, so having only one of them counts as
        // unavailable.
        return sharedPref.getString(credentialsPrefKey, "").isNullOrEmpty().not() and
                sharedPref.getString(ivPrefKey, "").isNullOrEmpty().not()
    }

    override fun saveTheme(theme: Theme) {
        with(sharedPref.edit()) {
            putString(themeKey, theme.name)
            apply()
        }
    }

    /**
     * Falls back to the constant named "System" when no theme is stored. A stored string that
     * matches no Theme name makes valueOf throw IllegalArgumentException.
     */
    override fun getTheme(): Theme =
        Theme.valueOf(sharedPref.getString(themeKey, null) ?: "System")

    override fun saveLastUsername(username: String) {
        with(sharedPref.edit()) {
            putString(lastUsernameKey, username)
            apply()
        }
    }

    override fun getLastUsername(): String {
        return sharedPref.getString(lastUsernameKey, "") ?: ""
    }

    /**
     * Clears only the credential ciphertext and its IV, and leaves the CA entries, theme, last
     * username and biometric flag in place.
     */
    override fun removeEncryptedCredentials() {
        with(sharedPref.edit()) {
            if (sharedPref.contains(credentialsPrefKey)) {
                remove(credentialsPrefKey)
            }
            if (sharedPref.contains(ivPrefKey)) {
                remove(ivPrefKey)
            }
            apply()
        }
    }

}
