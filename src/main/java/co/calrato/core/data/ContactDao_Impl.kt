/*
 * Maps the contact and contact_destination tables to entity objects. Two upsert adapters write
 * rows, a shared reader turns destination rows into entities, and the flows query again when Room
 * reports a write to their tables. Every write, including each delete, runs through
 * performSuspending as a read-write transaction, which is what makes the flows emit again.
 * contactsFlow joins the tables in memory: it loads all destinations, groups them by contact_id
 * and attaches each group to its contact.
 */
package co.calrato.core.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import co.calrato.data.model.contact.entity.ContactDestinationEntity
import co.calrato.data.model.contact.entity.ContactEntity
import co.calrato.data.model.contact.entity.ContactWithDestinations
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room-backed implementation of ContactDao for the `contact` and `contact_destination` tables.
 * An upsert inserts a row and, when its key already exists, updates that row instead.
 */
@Suppress(names = ["UNCHECKED_CAST", "RedundantVisibilityModifier"])
public class ContactDao_Impl(
  private val __db: RoomDatabase,
) : ContactDao {
  /**
   * Each upsert call passes every item through this insert and update pair, in the order the items
   * were given.
   */
  private val __upsertAdapterOfContactEntity: EntityUpsertAdapter<ContactEntity> =
      EntityUpsertAdapter(object : EntityInsertAdapter<ContactEntity>() {
    protected override fun createQuery(): String =
        "INSERT INTO `contact` (`contact_id`,`name`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ContactEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
    }
  }, object : EntityDeleteOrUpdateAdapter<ContactEntity>() {
    protected override fun createQuery(): String =
        "UPDATE `contact` SET `contact_id` = ?,`name` = ? WHERE `contact_id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ContactEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      // Index 3 fills the WHERE clause with the same entity.id bound at index 1, so an update
      // rewrites name in place and leaves the key unchanged.
      statement.bindLong(3, entity.id)
    }
  })

  private val __upsertAdapterOfContactDestinationEntity:
      EntityUpsertAdapter<ContactDestinationEntity> =
      EntityUpsertAdapter(object : EntityInsertAdapter<ContactDestinationEntity>() {
    protected override fun createQuery(): String =
        "INSERT INTO `contact_destination` (`contact_destination_id`,`contact_id`,`title`,`refNumber`,`type`) VALUES (?,?,?,?,?)"

    // The insert and the update both use bindDestination for indices 1 to 5, so their column lists
    // must stay in the same order.
    protected override fun bind(statement: SQLiteStatement, entity: ContactDestinationEntity) {
      bindDestination(statement, entity)
    }
  }, object : EntityDeleteOrUpdateAdapter<ContactDestinationEntity>() {
    protected override fun createQuery(): String =
        "UPDATE `contact_destination` SET `contact_destination_id` = ?,`contact_id` = ?,`title` = ?,`refNumber` = ?,`type` = ? WHERE `contact_destination_id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ContactDestinationEntity) {
      bindDestination(statement, entity)
      // Index 6 is the WHERE contact_destination_id, after the five SET values bound above.
      statement.bindLong(6, entity.id)
    }
  })

  /**
   * Binds in the column order of both destination statements: id, contactId, title, refNumber,
   * type. Reordering columns in either SQL string needs the same change here.
   */
  private fun bindDestination(statement: SQLiteStatement, entity: ContactDestinationEntity) {
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.contactId)
    statement.bindText(3, entity.title)
    statement.bindText(4, entity.refNumber)
    statement.bindText(5, entity.type)
  }

  /**
   * Read-only is false and in-transaction is true, so all vararg items are written in one
   * transaction and an exception on one item rolls back the rest.
   */
  public override suspend fun upsertContacts(vararg items: ContactEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfContactEntity.upsert(_connection, items)
  }

  /**
   * Same single-transaction write as upsertContacts, for destination rows.
   */
  public override suspend fun upsertDestinations(vararg items: ContactDestinationEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfContactDestinationEntity.upsert(_connection, items)
  }

  /**
   * Reads the contacts and their destinations in one transaction, and runs again after a write to
   * either table. A contact without destinations gets an empty list.
   */
  public override fun contactsFlow(): Flow<List<ContactWithDestinations>> = createFlow(__db, true, arrayOf("contact_destination", "contact")) { _connection ->
    val _destinations = readDestinations(_connection, "SELECT * FROM contact_destination", null)
        .groupBy { it.contactId }
    // Destinations were read first and held in the map, so a destination whose contact_id matches
    // no contact row is left out. Example: destinations for ids 1, 1 and 5, with contacts 1 and 2,
    // give contact 1 two destinations, contact 2 none, and the id-5 row is dropped.
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM contact")
    try {
      // getColumnIndexOrThrow throws if the result lacks the column, which ends this query run.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "contact_id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _result: MutableList<ContactWithDestinations> = mutableListOf()
      while (_stmt.step()) {
        val _contact = ContactEntity(id = _stmt.getLong(_columnIndexOfId), name = _stmt.getText(_columnIndexOfName))
        _result.add(ContactWithDestinations(_contact, _destinations[_contact.id].orEmpty()))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * This is a single SELECT with no transaction. It runs again only on writes to
   * contact_destination, so changes to contact alone do not trigger it.
   */
  public override fun contactDestinationsFlow(contactId: Long): Flow<List<ContactDestinationEntity>> = createFlow(__db, false, arrayOf("contact_destination")) { _connection ->
    readDestinations(_connection, "SELECT * FROM contact_destination WHERE contact_id = ?", contactId)
  }

  /**
   * Both flows share this reader. When arg is null the SQL has no placeholder and nothing is
   * bound; otherwise arg fills the single ?. The statement is closed in finally even if a lookup
   * or read throws.
   */
  private fun readDestinations(connection: SQLiteConnection, sql: String, arg: Long?): List<ContactDestinationEntity> {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
      if (arg != null) _stmt.bindLong(1, arg)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "contact_destination_id")
      val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contact_id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfRefNumber: Int = getColumnIndexOrThrow(_stmt, "refNumber")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _result: MutableList<ContactDestinationEntity> = mutableListOf()
      while (_stmt.step()) {
        _result.add(ContactDestinationEntity(
          id = _stmt.getLong(_columnIndexOfId),
          contactId = _stmt.getLong(_columnIndexOfContactId),
          title = _stmt.getText(_columnIndexOfTitle),
          refNumber = _stmt.getText(_columnIndexOfRefNumber),
          type = _stmt.getText(_columnIndexOfType),
        ))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun clearContactDestinations(): Unit = execute("DELETE FROM contact_destination", null)

  public override suspend fun clearContacts(): Unit = execute("DELETE FROM contact", null)

  /**
   * Deletes only this contact's destination rows; the contact row stays until deleteContactRow
   * runs.
   */
  public override suspend fun deleteContact(contactId: Long): Unit =
      execute("DELETE FROM contact_destination WHERE contact_id = ?", contactId)

  public override suspend fun deleteContactRow(contactId: Long): Unit =
      execute("DELETE FROM contact WHERE contact_id = ?", contactId)

  public override suspend fun deleteDestination(destinationId: Long): Unit =
      execute("DELETE FROM contact_destination WHERE contact_destination_id = ?", destinationId)

  /**
   * Every delete and clear goes through here in a read-write transaction. One step() runs the
   * DELETE, which returns no rows.
   */
  private suspend fun execute(sql: String, arg: Long?): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      if (arg != null) _stmt.bindLong(1, arg)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * The empty list tells Room this DAO needs no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
