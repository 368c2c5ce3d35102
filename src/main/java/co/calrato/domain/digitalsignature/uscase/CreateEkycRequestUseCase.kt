/*
 * Passes the ID card serial number, selfie file and video file straight to the certificate
 * repository's createEkycRequest and returns its result unchanged.
 */
package co.calrato.domain.digitalsignature.uscase

import co.calrato.domain.digitalsignature.repository.CertificateRepository
import jakarta.inject.Inject
import java.io.File

class CreateEkycRequestUseCase @Inject constructor(
    private val repository: CertificateRepository
) {
    suspend operator fun invoke(
        idCardSerialNumber: String,
        selfie: File,
        video: File
    ) = repository.createEkycRequest(idCardSerialNumber, selfie, video)
}
