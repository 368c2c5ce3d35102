/*
 * Input for publishing a guarantee on a promissory note; only the description may be null.
 */
package co.calrato.domain.model.promissory.publish

data class PublishGuaranteeRequest(
    val guarantorIban: String,
    val issuerNationalCode: String,
    val promissoryId: String,
    val description: String?,
    val guarantorAddress: String
)
