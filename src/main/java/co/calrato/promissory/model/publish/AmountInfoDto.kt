/*
 * Serializable holder for tax, base and total amounts, each kept as text.
 */
package co.calrato.promissory.model.publish

import kotlinx.serialization.Serializable

@Serializable
data class AmountInfoDto(val tax: String, val baseAmount: String, val totalAmount: String)
