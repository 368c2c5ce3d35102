/*
 * Passes the destination id, owning contact id, title, reference number and type straight to
 * ContactRepository.upsertDestination. Whether this creates or edits is decided there, and its
 * DataResponse is returned unchanged.
 */
package co.calrato.domain.contact.uscase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.contact.repository.ContactRepository
import co.calrato.domain.model.contact.Destination
import javax.inject.Inject

class CreateOrEditDestinationUseCase @Inject constructor(private val contactRepository: ContactRepository) {
    suspend operator fun invoke(destinationId: Long,contactId: Long, title: String, refNumber: String, type: String): DataResponse<Destination> {
        return contactRepository.upsertDestination(destinationId,contactId,title,refNumber,type)
    }
}
