/*
 * Returns the repository's Flow of contact lists without transforming it. It is not suspend,
 * because callers receive each list by collecting the Flow.
 */
package co.calrato.domain.contact.uscase

import co.calrato.domain.contact.repository.ContactRepository
import co.calrato.domain.model.contact.ContactResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetAllContactUseCase @Inject constructor(private val contactRepository: ContactRepository) {
    operator fun invoke(): Flow<List<ContactResponse>> {
        return contactRepository.contactsFlow()
    }
}
