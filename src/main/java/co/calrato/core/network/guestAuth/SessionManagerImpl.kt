/*
 * Tracks a guest session on top of TokenStorage. Reading a stored token re-arms expiry.
 * onSessionExpired clears storage and emits Expired at most once per session; an AtomicBoolean
 * makes sure that concurrent expiry reports produce a single event.
 */
package co.calrato.core.network.guestAuth

import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class SessionManagerImpl @Inject constructor(
    private val tokenStorage: TokenStorage
) : GuestSessionManager {

    /**
     * With zero replay, an Expired emitted while nothing collects is not kept; the one-slot buffer
     * lets tryEmit hand it to a collector without suspending.
     */
    private val _events = MutableSharedFlow<SessionEvent>(extraBufferCapacity = 1)

    override val sessionEvents: SharedFlow<SessionEvent> = _events.asSharedFlow()

    /**
     * Reset once a stored token is read again, so each new session can expire once.
     */
    private val isLoggedOut = AtomicBoolean(false)

    override suspend fun getSessionToken(): String? {
        val token = tokenStorage.get()
        // A null token leaves the flag set, so repeated expiry calls after logout stay silent.
        if (token != null) isLoggedOut.set(false)
        return token
    }

    override suspend fun onSessionExpired() {
        // Atomic check → only the first caller proceeds
        if (isLoggedOut.compareAndSet(false, true)) {
            // Storage is cleared before the event, so observers reacting to Expired find no token.
            clearSession()
            _events.tryEmit(SessionEvent.Expired)
        }
    }

    override suspend fun clearSession() {
        tokenStorage.clear()
    }
}
