/*
 * Runs the repository's bulk insert of services; it takes no input and returns nothing.
 */
package co.calrato.domain.services.usecase

import co.calrato.domain.services.repository.ServicesRepository
import javax.inject.Inject

class InsertAllUseCase @Inject constructor(
    private val repository: ServicesRepository
) {
    suspend operator fun invoke() {
        repository.insertAll()
    }
}
