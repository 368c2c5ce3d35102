/*
 * Two-value flag in which INVALID comes first and so has ordinal 0.
 */
package co.calrato.domain.model.ca

enum class CertificateStatus {
    INVALID,
    VALID
}
