/*
 * Names the status choices, plus ALL, for filtering kartabl lists.
 */
package co.calrato.domain.model.kartabl

enum class KartablFilter {
    ALL,
    WAITING_OR_CREATED,
    CANCELLED,
    APPROVED,
    DENIED,
    EXECUTE_ORDERED,
    IN_PROGRESS,
    SUCCESSFUL,
    UNSUCCESSFUL,
    EXPIRED
}
