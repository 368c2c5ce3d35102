/*
 * Serializable request body for publishing a guarantee; description and guarantorAddress may be
 * null.
 */
package co.calrato.promissory.model.publish

import kotlinx.serialization.Serializable

@Serializable
data class PublishGuaranteeRequestDto(
    val guarantorIban: String,
    val issuerNationalCode: String,
    val promissoryId: String,
    val description: String?,
    val guarantorAddress: String?,
)
