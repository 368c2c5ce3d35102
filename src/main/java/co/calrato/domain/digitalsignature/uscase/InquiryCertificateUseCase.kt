/*
 * Hands a certificate file to the certificate repository's inquiryCertificate and returns its
 * result. No check of the file happens here.
 */
package co.calrato.domain.digitalsignature.uscase

import co.calrato.domain.digitalsignature.repository.CertificateRepository
import jakarta.inject.Inject
import java.io.File

class InquiryCertificateUseCase @Inject constructor(
    private val repository: CertificateRepository
) {
    suspend operator fun invoke(certificateFile: File) =
        repository.inquiryCertificate(certificateFile)
}
