/*
 * Returns the repository Flow of ContactDestinations lists for one contact id, untouched. Unlike
 * the other use cases here, its name has no UseCase suffix.
 */
package co.calrato.domain.contact.uscase

import co.calrato.domain.contact.repository.ContactRepository
import co.calrato.domain.model.contact.ContactDestinations
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetContactDestinationsByContactId @Inject constructor(private val contactRepository: ContactRepository) {
    operator fun invoke(contactId: Long): Flow<List<ContactDestinations>> {
        return contactRepository.destinationsFlow(contactId)
    }
}
