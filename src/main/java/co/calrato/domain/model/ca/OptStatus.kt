/*
 * Holds an id, status and expiry string, the same as CAItemResponse without creationTime.
 */
package co.calrato.domain.model.ca

data class OptStatus(
    val id: Long,
    val status: OptStatusType,
    val expiry: String,
)
