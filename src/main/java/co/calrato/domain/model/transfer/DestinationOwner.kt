/*
 * Has the same name fields as DepositOwnerInfoResponse, but its code field is named twoPhaseCode.
 */
package co.calrato.domain.model.transfer

data class DestinationOwner(
    val firstName: String,
    val lastName: String,
    val fullname: String,
    val twoPhaseCode: String
)
