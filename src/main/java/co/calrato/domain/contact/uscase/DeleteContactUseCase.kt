/*
 * Deletes one contact by id by delegating to ContactRepository.deleteContact and returns nothing.
 */
package co.calrato.domain.contact.uscase

import co.calrato.domain.contact.repository.ContactRepository
import javax.inject.Inject

class DeleteContactUseCase @Inject constructor(private val contactRepository: ContactRepository) {
    suspend operator fun invoke(contactId: Long) {
        contactRepository.deleteContact(contactId)
    }
}
