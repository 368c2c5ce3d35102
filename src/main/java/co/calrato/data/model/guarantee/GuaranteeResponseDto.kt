/*
 * Carries one guarantee record through kotlinx.serialization, with every field kept as raw String,
 * so amounts, dates and durations stay unparsed.
 */
package co.calrato.data.model.guarantee

import kotlinx.serialization.Serializable

/**
 * Properties are non-null and have no defaults, so decoding fails if any key is missing or null.
 */
@Serializable
data class GuaranteeResponseDto(
    val amount: String,
    val applicantAddress: String,
    val applicantIban: String,
    val applicantName: String,
    val applicantNationalCode: String,
    val applicantPostalCode: String,
    val beneficiaryName: String,
    val branchCode: String,
    val branchName: String,
    val currency: String,
    val durationDay: String,
    val guaranteeStatusDescription: String,
    val maturityDate: String,
    val registrationDate: String,
    val sepamCode: String
)
