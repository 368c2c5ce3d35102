/*
 * Removes a destination by id through ContactRepository.deleteDestination, where the same value is
 * named contactDestinationId.
 */
package co.calrato.domain.contact.uscase

import co.calrato.domain.contact.repository.ContactRepository
import javax.inject.Inject

class DeleteDestinationUseCase @Inject constructor(private val contactRepository: ContactRepository) {
    suspend operator fun invoke(destinationId: Long) {
        contactRepository.deleteDestination(destinationId)
    }
}
