/*
 * Wraps a single OptStatusType value as a result object.
 */
package co.calrato.domain.model.ca

data class CertificateInquiryResult(
    val status: OptStatusType,
)
