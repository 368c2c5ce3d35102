/*
 * A plain class rather than a data class, so equals compares object identity and not the
 * certificate string.
 */
package co.calrato.domain.model.ca

class IssueCertificateResponse(
    val certificate: String
)
