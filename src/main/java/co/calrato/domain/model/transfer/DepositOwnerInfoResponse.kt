/*
 * Holds the owner's first, last and full name plus a twoPhaseReferenceCode, all non-null.
 */
package co.calrato.domain.model.transfer

data class DepositOwnerInfoResponse(
    val firstName: String,
    val lastName: String,
    val twoPhaseReferenceCode: String,
    val fullName: String
)
