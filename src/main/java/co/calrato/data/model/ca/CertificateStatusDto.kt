/*
 * Serializable two-state certificate status.
 */
package co.calrato.data.model.ca

import kotlinx.serialization.Serializable

/**
 * Values serialize by constant name, so renaming one changes the wire form.
 */
@Serializable
enum class CertificateStatusDto {
    INVALID,
    VALID
}
