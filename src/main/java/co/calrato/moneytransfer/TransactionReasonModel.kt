/*
 * Plain, unannotated record pairing a title with a code and an active flag.
 */
package co.calrato.moneytransfer

data class TransactionReasonModel(
    val isActive: Boolean,
    val title: String,
    val code: String,
)
