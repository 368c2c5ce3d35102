/*
 * Forwards the contact id, name and optional destination unchanged to
 * ContactRepository.upsertContact and returns its DataResponse as is.
 */
package co.calrato.domain.contact.uscase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.contact.repository.ContactRepository
import co.calrato.domain.model.contact.ContactResponse
import co.calrato.domain.model.contact.Destination
import javax.inject.Inject

class CreateContactUseCase @Inject constructor(private val contactRepository: ContactRepository) {
    /**
     * Destination defaults to null, so callers can create a contact without any destination.
     */
    suspend operator fun invoke(contactId: Long, contactName: String, destination: Destination? = null): DataResponse<ContactResponse> {
        return contactRepository.upsertContact(contactId, contactName,destination)
    }
}
