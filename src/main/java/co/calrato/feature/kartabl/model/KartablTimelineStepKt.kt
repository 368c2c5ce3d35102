/*
 * Converts a KartablAction into the timeline outcome it records. Any action other than approve,
 * deny, cancel or execute yields null, which leaves the step's status empty.
 */
package co.calrato.feature.kartabl.model

import co.calrato.domain.model.kartabl.KartablAction

fun KartablAction.toTimelineStatus(): KartablTimelineStatus? {
    return when (this) {
        KartablAction.APPROVE -> KartablTimelineStatus.APPROVED
        KartablAction.DENY -> KartablTimelineStatus.REJECTED
        KartablAction.CANCEL -> KartablTimelineStatus.CANCELED
        KartablAction.EXECUTE -> KartablTimelineStatus.EXECUTED
        else -> null
    }
}
