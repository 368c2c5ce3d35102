/*
 * Defines the app preference contract: the theme, read once or watched as a Flow; encrypted CA and
 * credential strings, each saved with its IV; the last username; and the biometric-login enabled
 * flag.
 */
package co.calrato.core.domain

import co.calrato.domain.model.theme.Theme
import kotlinx.coroutines.flow.Flow

interface AppPreference {
    fun getTheme(): Theme
    val themeFlow: Flow<Theme>
    fun saveTheme(theme: Theme)

    val initialVector: String
    val initialCaVector: String
    fun saveEncryptedCa(ca: String,iv:ByteArray)

    fun saveEncryptedCredentials(credentials: String,iv:ByteArray)
    fun saveLastUsername(username: String)

    fun removeEncryptedCredentials()

    fun isEnableBiometricLogin(): Boolean
    val encryptedCredentials : String
    fun getLastUsername(): String
    val isCredentialsAvailable : Boolean
    fun enableBiometricLogin()
    fun disableBiometricLogin()
}
