/*
 * Holds one shared session status, starting at Idle, as a read-only StateFlow; UserAuthenticator
 * sets UnAuthorized, and observers see only the latest value.
 */
package co.calrato.core.network

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class SessionEffect @Inject constructor() {

    private val _sessionExpirationState = MutableStateFlow<SessionStatus>(SessionStatus.Idle)
    val sessionExpirationState: StateFlow<SessionStatus> = _sessionExpirationState.asStateFlow()

    fun setToIdleStatus() {
        // tryEmit on a StateFlow never fails, and setting the current status again notifies
        // nobody.
        _sessionExpirationState.tryEmit(SessionStatus.Idle)
    }

    fun setToUnAuthorizedStatus() {
        _sessionExpirationState.tryEmit(SessionStatus.UnAuthorized)
    }

    fun setToAuthorizedStatus() {
        _sessionExpirationState.tryEmit(SessionStatus.Authorized)
    }

}
