/*
 * Keeps a local contact database in step with a remote contacts API. Reads come straight from DAO
 * flows mapped to domain models and never touch the network. Each write calls the API first,
 * inside a loop of up to three attempts that waits 1 s and then 2 s between them and turns the
 * final exception into an error response through handleSafeApiCallError. The local store changes
 * only after the call succeeds. sync replaces every local contact and destination with the
 * server's list, and upsertContact calls it after saving a contact that comes with a destination.
 */
package co.calrato.data.contact.repository

import co.calrato.core.data.ContactDao
import co.calrato.core.domain.model.DataResponse
import co.calrato.core.network.error.handleSafeApiCallError
import co.calrato.data.contact.api.ContactApi
import co.calrato.data.model.contact.CreateOrEditContactDestinationRequest
import co.calrato.data.model.contact.CreateOrEditContactRequest
import co.calrato.data.model.contact.asDomain
import co.calrato.data.model.contact.entity.ContactDestinationEntity
import co.calrato.data.model.contact.entity.ContactEntity
import co.calrato.data.model.contact.entity.asDomain
import co.calrato.data.model.contact.toDbEntity
import co.calrato.data.model.contact.toDomain
import co.calrato.data.model.contact.toDto
import co.calrato.domain.contact.repository.ContactRepository
import co.calrato.domain.model.contact.ContactDestinations
import co.calrato.domain.model.contact.ContactResponse
import co.calrato.domain.model.contact.Destination
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ContactRepositoryImpl @Inject constructor(
    private val contactApi: ContactApi,
    private val contactDao: ContactDao
) : ContactRepository {
    /**
     * Each list the DAO emits is mapped element by element to ContactResponse, so collectors see
     * every local change, including those made by sync.
     */
    override fun contactsFlow(): Flow<List<ContactResponse>> {
        return contactDao.contactsFlow().map { it.map { it.asDomain() } }
    }

    /**
     * Only destinations of the given contactId are emitted, mapped to ContactDestinations in the
     * order the DAO returns them.
     */
    override fun destinationsFlow(contactId: Long): Flow<List<ContactDestinations>> {
        return contactDao.contactDestinationsFlow(contactId).map { it.map { it.asDomain() } }
    }

    override suspend fun sync() {
        // Retry on timeouts and connection failures with a growing delay.
        val response = run {
            val retries = 3
            // attempt runs 0, 1, 2, and a success leaves the whole run block at once through
            // return@run.
            repeat(retries) { attempt ->
                try {
                    return@run DataResponse.Success(contactApi.getAllContacts())
                } catch (e: Exception) {
                    val isRetryable = e is SocketTimeoutException || e is ConnectException
                    val isLastAttempt = attempt == retries - 1
                    if (isRetryable && !isLastAttempt) {
                        // The delay grows with the attempt: attempt 0 waits 1000 ms and attempt 1
                        // waits 2000 ms, while attempt 2 is the last and never waits.
                        delay((attempt + 1) * 1000L)
                    } else {
                        // A non-retryable exception, or any exception on the last attempt, ends
                        // the loop with the error response.
                        return@run e.handleSafeApiCallError()
                    }
                }
            }
            // This gives the run block a result after repeat, but the last attempt returns on both
            // success and failure, so control reaches it only if retries is not positive.
            SocketTimeoutException().handleSafeApiCallError()
        }
        if (response is DataResponse.Success) {
            // On success the local set is replaced, not merged, so contacts removed on the server
            // also vanish here. On error the local data stays as it was.
            contactDao.clearContactDestinations()
            contactDao.clearContacts()
            response.data.list.forEach {
                val item = it.asDomain()
                // Each contact row is written before its destinations, and each destination is
                // tied to the contact by item.id.
                contactDao.upsertContacts(item.toDbEntity())
                item.destinations.forEach {
                    contactDao.upsertDestinations(it.toDbEntity(item.id))
                }
            }
        }
    }

    override suspend fun upsertContact(
        contactId: Long,
        contactName: String,
        destination: Destination?
    ): DataResponse<ContactResponse> {
        // Retry only connection failures, with a growing delay: after a timeout the server may
        // already have saved it.
        val apiResponse = run {
            val retries = 3
            repeat(retries) { attempt ->
                try {
                    return@run DataResponse.Success(
                        contactApi.createOrEditContact(
                            CreateOrEditContactRequest(
                                id = contactId,
                                name = contactName,
                                destination = destination?.toDto()
                            )
                        )
                    )
                } catch (e: Exception) {
                    // A timeout is not retried here, unlike in sync, because the server may
                    // already have saved the contact.
                    val isRetryable = e is ConnectException
                    val isLastAttempt = attempt == retries - 1
                    if (isRetryable && !isLastAttempt) {
                        delay((attempt + 1) * 1000L)
                    } else {
                        return@run e.handleSafeApiCallError()
                    }
                }
            }
            SocketTimeoutException().handleSafeApiCallError()
        }
        // The DTO is mapped to the domain model on success, and an error is passed through
        // unchanged.
        val response: DataResponse<ContactResponse> = when (apiResponse) {
            is DataResponse.Success -> DataResponse.Success(apiResponse.data.asDomain())
            is DataResponse.Error -> apiResponse
        }
        if (response is DataResponse.Success) {
            // The cached row keeps only the id and name the server returned, not the arguments, so
            // it follows the server's id.
            contactDao.upsertContacts(
                ContactEntity(
                    id = response.data.id,
                    name = response.data.name
                )
            )
            if (destination != null) {
                // A full sync refreshes the destinations the server created with the contact. Its
                // failure is not reported, because the returned response reflects only the save.
                sync()
            }
        }
        return response
    }

    override suspend fun deleteContact(contactId: Long) {
        // Retry on timeouts and connection failures with a growing delay.
        val response = run {
            val retries = 3
            repeat(retries) { attempt ->
                try {
                    contactApi.deleteContact(
                        CreateOrEditContactRequest(id = contactId, name = "")
                    )
                    // The response body is ignored, and success means only that the call returned
                    // without throwing.
                    return@run DataResponse.Success(Unit)
                } catch (e: Exception) {
                    val isRetryable = e is SocketTimeoutException || e is ConnectException
                    val isLastAttempt = attempt == retries - 1
                    if (isRetryable && !isLastAttempt) {
                        delay((attempt + 1) * 1000L)
                    } else {
                        return@run e.handleSafeApiCallError()
                    }
                }
            }
            SocketTimeoutException().handleSafeApiCallError()
        }
        if (response is DataResponse.Success) {
            // Both local deletes run only after the server confirms. A failed delete leaves the
            // local rows in place, and the caller gets no result.
            contactDao.deleteContact(contactId)
            contactDao.deleteContactRow(contactId)
        }
    }

    override suspend fun upsertDestination(
        destinationId: Long,
        contactId: Long,
        title: String,
        refNumber: String,
        type: String
    ): DataResponse<Destination> {
        // Retry only connection failures, with a growing delay: after a timeout the server may
        // already have saved it.
        val apiResponse = run {
            val retries = 3
            repeat(retries) { attempt ->
                try {
                    return@run DataResponse.Success(
                        contactApi.createOrEditDestination(
                            CreateOrEditContactDestinationRequest(
                                id = destinationId.takeIf { it != 0L },
                                contactId = contactId,
                                title = title,
                                refNumber = refNumber,
                                type = type
                            )
                        )
                    )
                } catch (e: Exception) {
                    // As in upsertContact, only connection failures are retried, since a timed-out
                    // save may already exist on the server.
                    val isRetryable = e is ConnectException
                    val isLastAttempt = attempt == retries - 1
                    if (isRetryable && !isLastAttempt) {
                        delay((attempt + 1) * 1000L)
                    } else {
                        return@run e.handleSafeApiCallError()
                    }
                }
            }
            SocketTimeoutException().handleSafeApiCallError()
        }
        val response: DataResponse<Destination> = when (apiResponse) {
            is DataResponse.Success -> DataResponse.Success(apiResponse.data.toDomain())
            is DataResponse.Error -> apiResponse
        }
        if (response is DataResponse.Success) {
            // The cached destination is built from the server's reply, so its id and contactId are
            // the server's values.
            contactDao.upsertDestinations(
                ContactDestinationEntity(
                    id = response.data.id,
                    contactId = response.data.contactId,
                    title = response.data.title,
                    refNumber = response.data.refNumber,
                    type = response.data.type
                )
            )
        }
        return response
    }

    override suspend fun deleteDestination(contactDestinationId: Long) {
        // Retry on timeouts and connection failures with a growing delay.
        val response = run {
            val retries = 3
            repeat(retries) { attempt ->
                try {
                    // The destination id travels in a CreateOrEditContactRequest with an empty
                    // name, the same shape deleteContact uses.
                    contactApi.deleteDestination(
                        CreateOrEditContactRequest(id = contactDestinationId, name = "")
                    )
                    return@run DataResponse.Success(Unit)
                } catch (e: Exception) {
                    val isRetryable = e is SocketTimeoutException || e is ConnectException
                    val isLastAttempt = attempt == retries - 1
                    if (isRetryable && !isLastAttempt) {
                        delay((attempt + 1) * 1000L)
                    } else {
                        return@run e.handleSafeApiCallError()
                    }
                }
            }
            SocketTimeoutException().handleSafeApiCallError()
        }
        if (response is DataResponse.Success) {
            // The local row is removed only on success. Failures are not passed to the caller,
            // because this method returns nothing.
            contactDao.deleteDestination(contactDestinationId)
        }
    }
}
