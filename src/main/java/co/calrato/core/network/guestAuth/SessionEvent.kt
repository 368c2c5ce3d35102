package co.calrato.core.network.guestAuth

/**
 * Sealed so sessionEvents collectors can match every case exhaustively.
 */
sealed interface SessionEvent {
    /** Emitted when the session has expired. */
    data object Expired : SessionEvent
}
