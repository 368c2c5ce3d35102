/*
 * One listed item with its id, its status and two timestamps stored as strings.
 */
package co.calrato.domain.model.ca

data class CAItemResponse(
    val creationTime: String,
    val expiry: String,
    val id: Long,
    val status: OptStatusType,
)
