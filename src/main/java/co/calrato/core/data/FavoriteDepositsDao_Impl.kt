/*
 * Implements FavoriteDepositsDao on a RoomDatabase by preparing SQLite statements by hand. Each
 * method wraps its work in performSuspending; addFavorite and removeFavorite run as transactional
 * writes, and the two reads run as read-only calls with no transaction. The insert adapter is
 * created once in init, whereas queries prepare and close a statement on every call.
 */
package co.calrato.core.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import co.calrato.data.model.deposit.FavoriteDepositEntity
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS"])
public class FavoriteDepositsDao_Impl(
  __db: RoomDatabase,
) : FavoriteDepositsDao {
  private val __db: RoomDatabase

  /**
   * Holds the INSERT OR REPLACE statement text and the binding used by addFavorite.
   */
  private val __insertAdapterOfFavoriteDepositEntity: EntityInsertAdapter<FavoriteDepositEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfFavoriteDepositEntity =
        object : EntityInsertAdapter<FavoriteDepositEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `favorite_deposits` (`depositNumber`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteDepositEntity) {
        // Binds depositNumber to the first and only placeholder, index 1.
        statement.bindText(1, entity.depositNumber)
      }
    }
  }

  public override suspend fun addFavorite(entity: FavoriteDepositEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFavoriteDepositEntity.insert(_connection, entity)
  }

  public override suspend fun getAllFavorites(): List<FavoriteDepositEntity> {
    val _sql: String = "SELECT * FROM favorite_deposits"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Resolved by name since SELECT * gives no column order; throws if depositNumber is
        // absent.
        val _columnIndexOfDepositNumber: Int = getColumnIndexOrThrow(_stmt, "depositNumber")
        val _result: MutableList<FavoriteDepositEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: FavoriteDepositEntity
          val _tmpDepositNumber: String
          // Each stepped row yields one FavoriteDepositEntity; an empty table returns an empty
          // list.
          _tmpDepositNumber = _stmt.getText(_columnIndexOfDepositNumber)
          _item = FavoriteDepositEntity(depositNumber = _tmpDepositNumber)
          _result.add(_item)
        }
        _result
      } finally {
        // The finally block frees the statement whether the loop ends normally or throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getFavoriteIds(): List<String> {
    val _sql: String = "SELECT depositNumber FROM favorite_deposits"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // Only depositNumber is selected, so it sits at index 0.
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
    val _sql: String = "DELETE FROM favorite_deposits WHERE depositNumber = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      // One step executes the DELETE; an unknown number removes no rows.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
