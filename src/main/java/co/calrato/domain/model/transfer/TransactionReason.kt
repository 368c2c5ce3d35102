/*
 * Holds one reason's code, active flag, plain and latin descriptions, and documentations.
 */
package co.calrato.domain.model.transfer

data class TransactionReason(
    val active: Boolean,
    val code : String,
    val description: String,
    val latinDescription: String,
    val documentations: String,
)
