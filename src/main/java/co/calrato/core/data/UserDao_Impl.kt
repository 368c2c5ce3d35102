/*
 * Reads and writes the users table. An insert adapter writes a user with INSERT OR REPLACE, a
 * read-only query checks for a customer number, and a flow reads the first row again whenever Room
 * reports a write to users. Writes run as read-write transactions through performSuspending, so
 * userInfoFlow emits after insertUser or deleteAllUsers.
 */
package co.calrato.core.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import co.calrato.data.model.UserEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room-backed implementation of UserDao for the `users` table, whose columns are all NOT NULL.
 */
@Suppress(names = ["UNCHECKED_CAST", "RedundantVisibilityModifier"])
public class UserDao_Impl(
  private val __db: RoomDatabase,
) : UserDao {
  private val __insertAdapterOfUserEntity: EntityInsertAdapter<UserEntity> = object :
      EntityInsertAdapter<UserEntity>() {
    // An id of 0 becomes NULL, so SQLite assigns a new rowid; REPLACE swaps out a row with the
    // same id.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `users` (`id`,`customer_number`,`mobile_number`,`first_name`,`last_name`,`fullname`,`birth_date`,`national_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: UserEntity) {
      // The Int id is widened to Long. Binding indices 1 to 8 must follow the column order in
      // createQuery.
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.customerNumber)
      statement.bindText(3, entity.mobileNumber)
      statement.bindText(4, entity.firstName)
      statement.bindText(5, entity.lastName)
      statement.bindText(6, entity.fullname)
      statement.bindText(7, entity.birthDate)
      statement.bindText(8, entity.nationalId)
    }
  }

  /**
   * Runs in a read-write transaction. Because of OR REPLACE, a key conflict replaces the old row
   * instead of throwing.
   */
  public override suspend fun insertUser(user: UserEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUserEntity.insert(_connection, user)
  }

  /**
   * Read-only and outside a transaction. EXISTS always yields one row holding 0 or 1, so the
   * stored value decides the result.
   */
  public override suspend fun isExistUserByCustomerNumber(customerNumber: String): Boolean = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT EXISTS(SELECT 1 FROM users WHERE customer_number = ? LIMIT 1)")
    try {
      _stmt.bindText(1, customerNumber)
      _stmt.step() && _stmt.getLong(0) != 0L
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs the query again after every committed write to `users`, emitting null while it is empty.
   */
  public override fun userInfoFlow(): Flow<UserEntity?> = createFlow(__db, false, arrayOf("users")) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM users LIMIT 1")
    try {
      // With no ORDER BY, LIMIT 1 returns whichever row SQLite reads first. When the table holds
      // one user, that user is returned.
      if (_stmt.step()) {
        UserEntity(
          id = _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")).toInt(),
          customerNumber = _stmt.getText(getColumnIndexOrThrow(_stmt, "customer_number")),
          mobileNumber = _stmt.getText(getColumnIndexOrThrow(_stmt, "mobile_number")),
          firstName = _stmt.getText(getColumnIndexOrThrow(_stmt, "first_name")),
          lastName = _stmt.getText(getColumnIndexOrThrow(_stmt, "last_name")),
          fullname = _stmt.getText(getColumnIndexOrThrow(_stmt, "fullname")),
          birthDate = _stmt.getText(getColumnIndexOrThrow(_stmt, "birth_date")),
          nationalId = _stmt.getText(getColumnIndexOrThrow(_stmt, "national_id")),
        )
      } else {
        null
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empties users in a read-write transaction; userInfoFlow then runs again and emits null.
   */
  public override suspend fun deleteAllUsers(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM users")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No type converters are needed, so Room gets an empty list.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
