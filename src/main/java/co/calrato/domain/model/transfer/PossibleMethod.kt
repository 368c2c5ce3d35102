/*
 * Describes one TransferMethod together with its wage, description and active flag.
 */
package co.calrato.domain.model.transfer

data class PossibleMethod(
    val transferMethod: TransferMethod,
    val wage: Double,
    val description: String,
    val active: Boolean
)
