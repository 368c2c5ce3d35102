/*
 * Serializable request with three optional lookup keys, each null when omitted.
 */
package co.calrato.data.model.loan

import kotlinx.serialization.Serializable

@Serializable
data class GetLoanOwnerInfoRequestDto(
    val cif: String? = null,
    val loanIban: String? = null,
    val loanNumber: String? = null,
)
