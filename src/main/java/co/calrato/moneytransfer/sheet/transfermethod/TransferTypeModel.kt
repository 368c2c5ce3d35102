/*
 * Pairs a transfer type with its wage, a description text and a flag saying whether it is active.
 */
package co.calrato.moneytransfer.sheet.transfermethod

data class TransferTypeModel(
    val type: TransferType,
    val wage: Double,
    val description: String,
    val active:Boolean
)
