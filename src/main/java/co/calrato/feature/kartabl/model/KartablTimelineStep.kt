/*
 * This is one timeline entry; status is null when the action has no mapped outcome.
 */
package co.calrato.feature.kartabl.model

data class KartablTimelineStep(
    val role: KartablRoleUiModel,
    val status: KartablTimelineStatus?,
    val actorName: String,
    val dateTime: String,
    val note: String? = null
)
