/*
 * Carries a loan owner's identity details and loan list; kotlinx.serialization treats every
 * property as required because none has a default.
 */
package co.calrato.data.model.loan

import kotlinx.serialization.Serializable

@Serializable
data class GetLoanOwnerInfoResponseDto(
    val birthDate: String,
    val cif: String,
    val customerCode: String,
    val customerFatherName: String,
    val customerName: String,
    val legal: Boolean,
    val loansInfo: List<LoanInfoDto>,
    val ssn: String
)
