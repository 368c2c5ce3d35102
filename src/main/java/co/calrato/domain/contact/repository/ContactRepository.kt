/*
 * Declares the contact store used by the use cases in this package. Contacts and their
 * destinations are read as Flows that emit whole lists, written through upserts that return a
 * DataResponse, removed by id, and refreshed by sync.
 */
package co.calrato.domain.contact.repository

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.contact.ContactDestinations
import co.calrato.domain.model.contact.ContactResponse
import co.calrato.domain.model.contact.Destination
import kotlinx.coroutines.flow.Flow

interface ContactRepository {
    fun contactsFlow(): Flow<List<ContactResponse>>
    fun destinationsFlow(contactId: Long): Flow<List<ContactDestinations>>
    /**
     * Takes a contact id, a name and an optional destination. CreateContactUseCase passes null
     * here when its caller gives no destination.
     */
    suspend fun upsertContact(
        contactId: Long, contactName: String, destination: Destination?
    ): DataResponse<ContactResponse>
    suspend fun upsertDestination(destinationId: Long, contactId: Long, title: String, refNumber: String, type: String): DataResponse<Destination>
    suspend fun deleteContact(contactId: Long)
    suspend fun deleteDestination(contactDestinationId: Long)
    suspend fun sync()
}
