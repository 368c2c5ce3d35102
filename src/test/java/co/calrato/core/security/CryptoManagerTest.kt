/*
 * Builds a CryptoManager over the keystore helper after OrdinaryPhone has set the device state. It
 * then checks two things: token storage keeps no plain text in its DataStore files, and decrypt
 * throws when the cipher text is altered or a different key alias is used.
 */
package co.calrato.core.security

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.calrato.core.datastore.SecureTokenDataStore
import co.calrato.core.network.guestAuth.TokenStorageImpl
import co.calrato.data.digitalsignature.DigitalSignKeystoreHelper
import co.calrato.testing.OrdinaryPhone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class CryptoManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var cryptoManager: CryptoManager

    @Before
    fun setUp() {
        // Runs before the CryptoManager is constructed, so the device state it sets is already in
        // place for the keystore helper.
        OrdinaryPhone.apply()
        cryptoManager = CryptoManager(DigitalSignKeystoreHelper(context))
    }

    @Test
    fun guestTokenRoundTripsEncrypted() = runBlocking {
        val storage = TokenStorageImpl(SecureTokenDataStore(context, cryptoManager))
        storage.save("guest-token-123")
        assertEquals("guest-token-123", storage.get())
        // Every file under the datastore folder is read as ISO-8859-1, which maps each byte to one
        // character, so token bytes stored as plain text would show up as a substring.
        val stored = context.filesDir.resolve("datastore").listFiles().orEmpty()
            .joinToString { it.readText(Charsets.ISO_8859_1) }
        assertFalse(stored.contains("guest-token-123"))
        storage.clear()
        assertNull(storage.get())
    }

    @Test
    fun alteredDataOrAnotherKeyFails() {
        val sealed = cryptoManager.encrypt("secret", "first_key")
        assertEquals("secret", cryptoManager.decrypt(sealed, "first_key"))
        // Changes one byte of the sealed cipher text in place, so decrypt has to detect the change
        // and throw instead of returning altered text.
        sealed.cipherText[0] = (sealed.cipherText[0] + 1).toByte()
        assertThrows(Exception::class.java) { cryptoManager.decrypt(sealed, "first_key") }
        val other = cryptoManager.encrypt("secret", "first_key")
        // A fresh seal made under the first alias must not open under a second alias.
        assertThrows(Exception::class.java) { cryptoManager.decrypt(other, "second_key") }
    }
}
