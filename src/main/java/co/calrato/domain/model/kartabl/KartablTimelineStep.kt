/*
 * One timeline step recording role, outcome, actor, time and optional note.
 */
package co.calrato.domain.model.kartabl

data class KartablTimelineStep(
    val role: KartablUserRole,
    val status: KartablTimelineStatus,
    val actorName: String,
    val dateTime: String,
    val note: String? = null
)
