/*
 * Room access to contacts and their destinations: upserts write both tables, flows re-emit on
 * table changes, and deletes clear rows per table, so removing a contact along with its
 * destinations needs both deleteContact and deleteContactRow.
 */
package co.calrato.core.data

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import co.calrato.data.model.contact.entity.ContactDestinationEntity
import co.calrato.data.model.contact.entity.ContactEntity
import co.calrato.data.model.contact.entity.ContactWithDestinations
import kotlinx.coroutines.flow.Flow

@Dao
interface ContactDao {
    @Upsert
    suspend fun upsertContacts(vararg items: ContactEntity)

    @Upsert
    suspend fun upsertDestinations(vararg items: ContactDestinationEntity)

    @Transaction
    @Query("SELECT * FROM contact")
    fun contactsFlow(): Flow<List<ContactWithDestinations>>

    @Query("SELECT * FROM contact_destination WHERE contactId = :contactId")
    fun contactDestinationsFlow(contactId: Long): Flow<List<ContactDestinationEntity>>

    @Query("DELETE FROM contact_destination")
    suspend fun clearContactDestinations()

    @Query("DELETE FROM contact")
    suspend fun clearContacts()

    /**
     * Deletes only this contact's destination rows; the contact row itself stays until
     * deleteContactRow runs.
     */
    @Query("DELETE FROM contact_destination WHERE contactId = :contactId")
    suspend fun deleteContact(contactId: Long)

    @Query("DELETE FROM contact WHERE contact_id = :contactId")
    suspend fun deleteContactRow(contactId: Long)

    @Query("DELETE FROM contact_destination WHERE id = :destinationId")
    suspend fun deleteDestination(destinationId: Long)
}
