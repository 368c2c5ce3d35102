package co.calrato.core.network.guestAuth

import kotlinx.coroutines.flow.Flow

/**
 * Only onSessionExpired notifies observers; use clearSession where no navigation should follow.
 */
interface GuestSessionManager {
    /**
     * Observes session-level events such as an expired session.
     */
    val sessionEvents: Flow<SessionEvent>

    /**
     * Returns the stored session token, or null when none is stored.
     */
    suspend fun getSessionToken(): String?

    /** Clears the session and emits [SessionEvent.Expired] so observers can navigate the user. */
    suspend fun onSessionExpired()

    /** Clears persisted credentials without notifying observers. */
    suspend fun clearSession()
}
