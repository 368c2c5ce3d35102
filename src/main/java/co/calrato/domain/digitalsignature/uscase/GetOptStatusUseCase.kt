/*
 * Delegates to the certificate repository's getOptStatus with no arguments and returns its result
 * as is.
 */
package co.calrato.domain.digitalsignature.uscase

import co.calrato.domain.digitalsignature.repository.CertificateRepository
import jakarta.inject.Inject

class GetOptStatusUseCase @Inject constructor(
    private val repository: CertificateRepository
) {
    suspend operator fun invoke() = repository.getOptStatus()
}
