/*
 * Serializable kartabl statuses; by default each value is encoded and decoded by its exact
 * constant name.
 */
package co.calrato.data.model.kartabl

import kotlinx.serialization.Serializable

@Serializable
enum class KartablStatusDto {
    WAITING_OR_CREATED,
    CANCELLED,
    APPROVED,
    DENIED,
    EXECUTED,
    EXECUTE_ORDERED,
    IN_PROGRESS,
    FAILED,
    SUCCESSFUL,
    UNSUCCESSFUL,
    EXPIRED,
}
