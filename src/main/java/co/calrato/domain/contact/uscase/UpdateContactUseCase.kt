/*
 * Takes no arguments, only triggers ContactRepository.sync and returns nothing.
 */
package co.calrato.domain.contact.uscase

import co.calrato.domain.contact.repository.ContactRepository
import javax.inject.Inject

class UpdateContactUseCase @Inject constructor(private val contactRepository: ContactRepository) {
    suspend operator fun invoke() {
        contactRepository.sync()
    }
}
