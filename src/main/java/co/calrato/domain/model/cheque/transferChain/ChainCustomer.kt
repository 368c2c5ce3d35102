/*
 * Holds one customer's identification fields and name within a chain entry.
 */
package co.calrato.domain.model.cheque.transferChain

data class ChainCustomer(
    val idType: String,
    val shahabId: String,
    val idCode: String,
    val name: String
)
