/*
 * Serializable data holder with two optional values, both null unless given.
 */
package co.calrato.moneytransfer

import kotlinx.serialization.Serializable

@Serializable
data class MoneyTransferGraph(
    val sourceNumber: String? = null,
    val fromKartabl: Boolean? = null
)
