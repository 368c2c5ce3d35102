package co.calrato.core.network.guestAuth

/** Provides persistent storage for the session token. */
interface TokenStorage {
    suspend fun save(token: String)
    /**
     * Returns null when no token has been saved.
     */
    suspend fun get(): String?
    suspend fun clear()
}
