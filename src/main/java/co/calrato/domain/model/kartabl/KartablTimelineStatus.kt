package co.calrato.domain.model.kartabl

/**
 * Represents the status of a timeline step for money transfer processing
 */
enum class KartablTimelineStatus {
    /**
     * CANCELED is spelled differently from KartablStatus.CANCELLED, so name-based mapping fails.
     */
    APPROVED,
    REJECTED,
    PENDING,
    CANCELED
}
