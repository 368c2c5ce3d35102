/*
 * Calls the certificate repository's initCertificate with no arguments and returns whatever it
 * yields unchanged.
 */
package co.calrato.domain.digitalsignature.uscase

import co.calrato.domain.digitalsignature.repository.CertificateRepository
import jakarta.inject.Inject

class InitCertificateUseCase @Inject constructor(
    private val repository: CertificateRepository
) {
    suspend operator fun invoke() = repository.initCertificate()
}
