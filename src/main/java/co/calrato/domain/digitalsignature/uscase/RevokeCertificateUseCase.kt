/*
 * Passes raw certificate bytes to the certificate repository's revokeCertificate and returns its
 * result unchanged, adding no checks.
 */
package co.calrato.domain.digitalsignature.uscase

import co.calrato.domain.digitalsignature.repository.CertificateRepository
import jakarta.inject.Inject

class RevokeCertificateUseCase @Inject constructor(
    private val repository: CertificateRepository
) {
    suspend operator fun invoke(certificate: ByteArray) = repository.revokeCertificate(certificate)
}
