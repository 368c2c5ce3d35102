/*
 * These are the step outcomes; toTimelineStatus never produces PENDING.
 */
package co.calrato.feature.kartabl.model

enum class KartablTimelineStatus {
    APPROVED,
    REJECTED,
    PENDING,
    CANCELED,
    EXECUTED
}
