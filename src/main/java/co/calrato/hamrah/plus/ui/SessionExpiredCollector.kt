/*
 * Collects session events, but the Expired branch is empty, so collecting has no effect. As an
 * object, it holds no state.
 */
package co.calrato.hamrah.plus.ui

import co.calrato.core.network.guestAuth.SessionEvent
import kotlinx.coroutines.flow.FlowCollector

object SessionExpiredCollector : FlowCollector<SessionEvent> {
    override suspend fun emit(value: SessionEvent) {
        when (value) {
            SessionEvent.Expired -> {
                // No action taken on expiry.
            }
        }
    }
}
