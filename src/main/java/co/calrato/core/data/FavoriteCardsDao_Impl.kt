/*
 * Implements FavoriteCardsDao directly against a RoomDatabase with prepared SQLite statements.
 * Every method runs inside performSuspending: writes are flagged as non-read-only and
 * transactional, reads as read-only without a transaction. Inserts go through one adapter built in
 * init, while each query prepares its statement per call and closes it in finally.
 */
package co.calrato.core.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import co.calrato.data.model.card.FavoriteCardEntity
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS"])
public class FavoriteCardsDao_Impl(
  __db: RoomDatabase,
) : FavoriteCardsDao {
  private val __db: RoomDatabase

  /**
   * Built once and reused for every addFavorite call.
   */
  private val __insertAdapterOfFavoriteCardEntity: EntityInsertAdapter<FavoriteCardEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfFavoriteCardEntity =
        object : EntityInsertAdapter<FavoriteCardEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `favorite_cards` (`cardNumber`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteCardEntity) {
        // SQLite parameters are 1-based, so the single placeholder is index 1.
        statement.bindText(1, entity.cardNumber)
      }
    }
  }

  public override suspend fun addFavorite(entity: FavoriteCardEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFavoriteCardEntity.insert(_connection, entity)
  }

  public override suspend fun getAllFavorites(): List<FavoriteCardEntity> {
    val _sql: String = "SELECT * FROM favorite_cards"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column position is looked up by name because SELECT * fixes no order; a missing column
        // throws.
        val _columnIndexOfCardNumber: Int = getColumnIndexOrThrow(_stmt, "cardNumber")
        val _result: MutableList<FavoriteCardEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: FavoriteCardEntity
          val _tmpCardNumber: String
          _tmpCardNumber = _stmt.getText(_columnIndexOfCardNumber)
          _item = FavoriteCardEntity(cardNumber = _tmpCardNumber)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when stepping or reading throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getFavoriteIds(): List<String> {
    val _sql: String = "SELECT cardNumber FROM favorite_cards"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // The query selects one column, so its value is always at index 0.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun removeFavorite(id: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM favorite_cards WHERE cardNumber = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      // A single step runs the DELETE; a card number with no row deletes nothing.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because the only column is stored as plain text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
