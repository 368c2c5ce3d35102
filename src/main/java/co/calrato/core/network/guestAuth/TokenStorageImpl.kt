/*
 * Passes each TokenStorage call straight to SecureTokenDataStore without holding a cached copy, so
 * every read reflects the data store.
 */
package co.calrato.core.network.guestAuth

import co.calrato.core.datastore.SecureTokenDataStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TokenStorageImpl @Inject constructor(
    private val secureStore: SecureTokenDataStore
) : TokenStorage {
    override suspend fun save(token: String) {
        secureStore.saveToken(token)
    }

    override suspend fun get(): String? = secureStore.getToken()

    override suspend fun clear() {
        secureStore.clear()
    }

}
