/*
 * Carries a done flag and an id from a certificate revocation.
 */
package co.calrato.domain.model.general

data class RevokeCertificateResult (
    val done: Boolean,
    val id : Long,
)
