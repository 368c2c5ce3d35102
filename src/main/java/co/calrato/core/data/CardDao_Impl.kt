/*
 * Stores and reads card records in the `cards` table through Room's connection API, mapping each
 * CardEntity field to one column. Writes go through one insert adapter built in the constructor.
 * Reads prepare a statement, find column positions by name, step through the rows and rebuild each
 * entity field by field. The four enum fields are stored as their constant names and parsed back
 * by private converter pairs, and the two Boolean flags are stored as 1/0 integers. Suspend
 * methods run on a connection from performSuspending, with writes in a transaction, while
 * getAllCards returns a Flow that reruns its query when `cards` changes.
 */
package co.calrato.core.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import co.calrato.data.model.card.CardEntity
import co.calrato.data.model.card.CardEpaymentStatusEntity
import co.calrato.data.model.card.CardStatusEntity
import co.calrato.data.model.card.CardTypeEntity
import co.calrato.data.model.card.StatusCauseEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements CardDao against the RoomDatabase passed in. Every query prepares its own statement
 * and closes it in a finally block, so a thrown column or conversion error does not leave the
 * statement open.
 */
@Suppress(names = ["UNCHECKED_CAST", "RedundantVisibilityModifier"])
public class CardDao_Impl(
  __db: RoomDatabase,
) : CardDao {
  /**
   * Passed to both performSuspending and createFlow, so every read and write in this class goes
   * through this one database.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insertCards. It holds the insert SQL and the binding of one
   * CardEntity to its 14 parameters.
   */
  private val __insertAdapterOfCardEntity: EntityInsertAdapter<CardEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCardEntity = object : EntityInsertAdapter<CardEntity>() {
      // The column order here fixes the parameter indexes used in bind: id is 1, cardNumber is 2,
      // and so on through balance at 14. `nullif(?, 0)` inserts NULL when the bound id is 0, while
      // any other id, such as 7, is inserted as given. With OR ABORT, a constraint clash fails the
      // statement with an exception instead of replacing or skipping the row.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `cards` (`id`,`cardNumber`,`depositNumber`,`customerFirstName`,`customerLastName`,`expireDate`,`issueDate`,`type`,`status`,`statusCause`,`otpActivated`,`staticPinActivated`,`epaymentStatus`,`balance`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one entity to the statement, and is called once per element when a list is inserted.
      // bindText takes a non-null String, so each nullable field is checked first and sent to
      // bindNull when it is null.
      protected override fun bind(statement: SQLiteStatement, entity: CardEntity) {
        // id is an Int widened to Long. Apart from balance, it is the only field bound with no
        // null branch.
        statement.bindLong(index = 1, value = entity.id.toLong())
        val _tmpCardNumber: String? = entity.cardNumber
        if (_tmpCardNumber == null) {
          statement.bindNull(index = 2)
        } else {
          statement.bindText(index = 2, value = _tmpCardNumber)
        }
        val _tmpDepositNumber: String? = entity.depositNumber
        if (_tmpDepositNumber == null) {
          statement.bindNull(index = 3)
        } else {
          statement.bindText(index = 3, value = _tmpDepositNumber)
        }
        val _tmpCustomerFirstName: String? = entity.customerFirstName
        if (_tmpCustomerFirstName == null) {
          statement.bindNull(index = 4)
        } else {
          statement.bindText(index = 4, value = _tmpCustomerFirstName)
        }
        val _tmpCustomerLastName: String? = entity.customerLastName
        if (_tmpCustomerLastName == null) {
          statement.bindNull(index = 5)
        } else {
          statement.bindText(index = 5, value = _tmpCustomerLastName)
        }
        val _tmpExpireDate: String? = entity.expireDate
        if (_tmpExpireDate == null) {
          statement.bindNull(index = 6)
        } else {
          statement.bindText(index = 6, value = _tmpExpireDate)
        }
        val _tmpIssueDate: String? = entity.issueDate
        if (_tmpIssueDate == null) {
          statement.bindNull(index = 7)
        } else {
          statement.bindText(index = 7, value = _tmpIssueDate)
        }
        // Enum fields are written as their constant name through the private ToString converters,
        // so type DEBIT is stored as "DEBIT". The matching FromString converter must accept
        // exactly that text to read it back.
        val _tmpType: CardTypeEntity? = entity.type
        if (_tmpType == null) {
          statement.bindNull(index = 8)
        } else {
          statement.bindText(index = 8,
              value = this@CardDao_Impl.cardTypeEntityToString(_tmpType))
        }
        val _tmpStatus: CardStatusEntity? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(index = 9)
        } else {
          statement.bindText(index = 9,
              value = this@CardDao_Impl.cardStatusEntityToString(_tmpStatus))
        }
        val _tmpStatusCause: StatusCauseEntity? = entity.statusCause
        if (_tmpStatusCause == null) {
          statement.bindNull(index = 10)
        } else {
          statement.bindText(index = 10,
              value = this@CardDao_Impl.statusCauseEntityToString(_tmpStatusCause))
        }
        // Booleans are stored as 1/0 integers, null stays null
        val _tmp: Int?
        val _tmpOtpActivated: Boolean? = entity.otpActivated
        if (_tmpOtpActivated == null) {
          _tmp = null
        } else {
          _tmp = if (_tmpOtpActivated) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(index = 11)
        } else {
          statement.bindLong(index = 11, value = _tmp.toLong())
        }
        val _tmp_1: Int?
        val _tmpStaticPinActivated: Boolean? = entity.staticPinActivated
        if (_tmpStaticPinActivated == null) {
          _tmp_1 = null
        } else {
          _tmp_1 = if (_tmpStaticPinActivated) 1 else 0
        }
        if (_tmp_1 == null) {
          statement.bindNull(index = 12)
        } else {
          statement.bindLong(index = 12, value = _tmp_1.toLong())
        }
        val _tmpEpaymentStatus: CardEpaymentStatusEntity? = entity.epaymentStatus
        if (_tmpEpaymentStatus == null) {
          statement.bindNull(index = 13)
        } else {
          statement.bindText(index = 13,
              value = this@CardDao_Impl.cardEpaymentStatusEntityToString(_tmpEpaymentStatus))
        }
        // balance is non-nullable, so it is bound with bindText and has no null branch.
        // refreshCardBalance also writes this column as text.
        statement.bindText(index = 14, value = entity.balance)
      }
    }
  }

  /**
   * Inserts the whole list on one connection inside one transaction. If any row aborts, for
   * example on a duplicate key, the exception propagates and the rows already inserted in this
   * call roll back with the transaction.
   */
  public override suspend fun insertCards(cards: List<CardEntity>): Unit = performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    __insertAdapterOfCardEntity.insert(_connection, cards)
  }

  /**
   * Returns a Flow that runs SELECT * when it is collected and again each time Room reports a
   * write to `cards`, emitting a fresh list each time. An empty table emits an empty list.
   */
  public override fun getAllCards(): Flow<List<CardEntity>> {
    val _sql: String = "SELECT * FROM cards"
    // false is the inTransaction flag, so the read runs without a transaction. arrayOf("cards")
    // names the tables whose writes trigger a re-query, so any table added to this query would
    // have to be listed here too.
    return createFlow(__db, false, arrayOf("cards")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
      try {
        // Columns are looked up by name once per query rather than by a fixed position. A column
        // missing from the result throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCardNumber: Int = getColumnIndexOrThrow(_stmt,
            "cardNumber")
        val _columnIndexOfDepositNumber: Int = getColumnIndexOrThrow(_stmt,
            "depositNumber")
        val _columnIndexOfCustomerFirstName: Int = getColumnIndexOrThrow(_stmt,
            "customerFirstName")
        val _columnIndexOfCustomerLastName: Int = getColumnIndexOrThrow(_stmt,
            "customerLastName")
        val _columnIndexOfExpireDate: Int = getColumnIndexOrThrow(_stmt,
            "expireDate")
        val _columnIndexOfIssueDate: Int = getColumnIndexOrThrow(_stmt,
            "issueDate")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStatusCause: Int = getColumnIndexOrThrow(_stmt,
            "statusCause")
        val _columnIndexOfOtpActivated: Int = getColumnIndexOrThrow(_stmt,
            "otpActivated")
        val _columnIndexOfStaticPinActivated: Int = getColumnIndexOrThrow(_stmt,
            "staticPinActivated")
        val _columnIndexOfEpaymentStatus: Int = getColumnIndexOrThrow(_stmt,
            "epaymentStatus")
        val _columnIndexOfBalance: Int = getColumnIndexOrThrow(_stmt, "balance")
        val _result: MutableList<CardEntity> = mutableListOf()
        // step() moves to the next row and returns false after the last one, so a query with zero
        // rows leaves _result empty.
        while (_stmt.step()) {
          val _item: CardEntity
          val _tmpId: Int
          // The value is read as a Long and narrowed to Int to match CardEntity.id. toInt keeps
          // only the low 32 bits, so a value outside the Int range would not survive.
          _tmpId = _stmt.getLong(index = _columnIndexOfId).toInt()
          val _tmpCardNumber: String?
          if (_stmt.isNull(index = _columnIndexOfCardNumber)) {
            _tmpCardNumber = null
          } else {
            _tmpCardNumber = _stmt.getText(index = _columnIndexOfCardNumber)
          }
          val _tmpDepositNumber: String?
          if (_stmt.isNull(index = _columnIndexOfDepositNumber)) {
            _tmpDepositNumber = null
          } else {
            _tmpDepositNumber = _stmt.getText(index = _columnIndexOfDepositNumber)
          }
          val _tmpCustomerFirstName: String?
          if (_stmt.isNull(index = _columnIndexOfCustomerFirstName)) {
            _tmpCustomerFirstName = null
          } else {
            _tmpCustomerFirstName = _stmt.getText(index = _columnIndexOfCustomerFirstName)
          }
          val _tmpCustomerLastName: String?
          if (_stmt.isNull(index = _columnIndexOfCustomerLastName)) {
            _tmpCustomerLastName = null
          } else {
            _tmpCustomerLastName = _stmt.getText(index = _columnIndexOfCustomerLastName)
          }
          val _tmpExpireDate: String?
          if (_stmt.isNull(index = _columnIndexOfExpireDate)) {
            _tmpExpireDate = null
          } else {
            _tmpExpireDate = _stmt.getText(index = _columnIndexOfExpireDate)
          }
          val _tmpIssueDate: String?
          if (_stmt.isNull(index = _columnIndexOfIssueDate)) {
            _tmpIssueDate = null
          } else {
            _tmpIssueDate = _stmt.getText(index = _columnIndexOfIssueDate)
          }
          val _tmpType: CardTypeEntity?
          if (_stmt.isNull(index = _columnIndexOfType)) {
            _tmpType = null
          } else {
            // The NULL check comes first because the converter takes non-null text. Text the
            // converter does not know makes it throw, and that exception ends this emission and
            // reaches the collector.
            _tmpType =
                this@CardDao_Impl.cardTypeEntityFromString(_stmt.getText(index = _columnIndexOfType))
          }
          val _tmpStatus: CardStatusEntity?
          if (_stmt.isNull(index = _columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus =
                this@CardDao_Impl.cardStatusEntityFromString(_stmt.getText(index = _columnIndexOfStatus))
          }
          val _tmpStatusCause: StatusCauseEntity?
          if (_stmt.isNull(index = _columnIndexOfStatusCause)) {
            _tmpStatusCause = null
          } else {
            _tmpStatusCause =
                this@CardDao_Impl.statusCauseEntityFromString(_stmt.getText(index = _columnIndexOfStatusCause))
          }
          val _tmpOtpActivated: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(index = _columnIndexOfOtpActivated)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(index = _columnIndexOfOtpActivated).toInt()
          }
          // Any non-zero integer reads as true and 0 reads as false, so a stored 1 or 2 gives
          // true. A NULL column stays null through the let.
          _tmpOtpActivated = _tmp?.let { it != 0 }
          val _tmpStaticPinActivated: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(index = _columnIndexOfStaticPinActivated)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(index = _columnIndexOfStaticPinActivated).toInt()
          }
          _tmpStaticPinActivated = _tmp_1?.let { it != 0 }
          val _tmpEpaymentStatus: CardEpaymentStatusEntity?
          if (_stmt.isNull(index = _columnIndexOfEpaymentStatus)) {
            _tmpEpaymentStatus = null
          } else {
            _tmpEpaymentStatus =
                this@CardDao_Impl.cardEpaymentStatusEntityFromString(_stmt.getText(index = _columnIndexOfEpaymentStatus))
          }
          val _tmpBalance: String
          // Read with no null check because the field is non-nullable. Both write paths in this
          // class bind non-null text to balance.
          _tmpBalance = _stmt.getText(index = _columnIndexOfBalance)
          // Named arguments tie each value to its field, so the order of the constructor's
          // parameters does not matter here.
          _item =
              CardEntity(id = _tmpId,cardNumber = _tmpCardNumber,depositNumber = _tmpDepositNumber,customerFirstName = _tmpCustomerFirstName,customerLastName = _tmpCustomerLastName,expireDate = _tmpExpireDate,issueDate = _tmpIssueDate,type = _tmpType,status = _tmpStatus,statusCause = _tmpStatusCause,otpActivated = _tmpOtpActivated,staticPinActivated = _tmpStaticPinActivated,epaymentStatus = _tmpEpaymentStatus,balance = _tmpBalance)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when getColumnIndexOrThrow or a converter
        // throws partway through the rows.
        _stmt.close()
      }
    }
  }

  /**
   * Counts the rows on a read-only connection, without a transaction.
   */
  public override suspend fun getRowCount(): Int = performSuspending(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM cards"
    val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
    try {
      val _result: Int
      // COUNT(*) without GROUP BY returns exactly one row, even for an empty table, so an empty
      // table yields 0 from that row. The else branch is only a fallback.
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(index = 0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns expireDate from the first row whose cardNumber equals the argument. A null result can
   * mean either that no card matched or that the matching card has a NULL expireDate, and the two
   * cannot be told apart. The query has no ORDER BY, so if several rows share the number, which
   * one comes first is not fixed.
   */
  public override suspend fun getExpiryDateByCardNumber(cardNumber: String): String? = performSuspending(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
    val _sql: String = "SELECT expireDate FROM cards WHERE cardNumber = ?"
    val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
    try {
      var _argIndex: Int = 1
      // cardNumber is bound as a parameter rather than spliced into the SQL, so its text is
      // compared literally.
      _stmt.bindText(index = _argIndex, value = cardNumber)
      val _result: String?
      if (_stmt.step()) {
        val _tmp: String?
        if (_stmt.isNull(index = 0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(index = 0)
        }
        _result = _tmp
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * A one-shot lookup of all cards with this deposit number, returning an empty list when none
   * match. Unlike getAllCards, it does not follow later changes. Its row-to-entity mapping is the
   * same as in getAllCards, so a new column has to be read in both places.
   */
  public override suspend fun getCardsByDepositNumber(depositNumber: String): List<CardEntity> = performSuspending(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
    val _sql: String = "SELECT * FROM CARDS WHERE depositNumber= ?"
    val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(index = _argIndex, value = depositNumber)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCardNumber: Int = getColumnIndexOrThrow(_stmt,
          "cardNumber")
      val _columnIndexOfDepositNumber: Int = getColumnIndexOrThrow(_stmt,
          "depositNumber")
      val _columnIndexOfCustomerFirstName: Int = getColumnIndexOrThrow(_stmt,
          "customerFirstName")
      val _columnIndexOfCustomerLastName: Int = getColumnIndexOrThrow(_stmt,
          "customerLastName")
      val _columnIndexOfExpireDate: Int = getColumnIndexOrThrow(_stmt,
          "expireDate")
      val _columnIndexOfIssueDate: Int = getColumnIndexOrThrow(_stmt,
          "issueDate")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfStatusCause: Int = getColumnIndexOrThrow(_stmt,
          "statusCause")
      val _columnIndexOfOtpActivated: Int = getColumnIndexOrThrow(_stmt,
          "otpActivated")
      val _columnIndexOfStaticPinActivated: Int = getColumnIndexOrThrow(_stmt,
          "staticPinActivated")
      val _columnIndexOfEpaymentStatus: Int = getColumnIndexOrThrow(_stmt,
          "epaymentStatus")
      val _columnIndexOfBalance: Int = getColumnIndexOrThrow(_stmt, "balance")
      val _result: MutableList<CardEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: CardEntity
        val _tmpId: Int
        _tmpId = _stmt.getLong(index = _columnIndexOfId).toInt()
        val _tmpCardNumber: String?
        if (_stmt.isNull(index = _columnIndexOfCardNumber)) {
          _tmpCardNumber = null
        } else {
          _tmpCardNumber = _stmt.getText(index = _columnIndexOfCardNumber)
        }
        val _tmpDepositNumber: String?
        if (_stmt.isNull(index = _columnIndexOfDepositNumber)) {
          _tmpDepositNumber = null
        } else {
          _tmpDepositNumber = _stmt.getText(index = _columnIndexOfDepositNumber)
        }
        val _tmpCustomerFirstName: String?
        if (_stmt.isNull(index = _columnIndexOfCustomerFirstName)) {
          _tmpCustomerFirstName = null
        } else {
          _tmpCustomerFirstName = _stmt.getText(index = _columnIndexOfCustomerFirstName)
        }
        val _tmpCustomerLastName: String?
        if (_stmt.isNull(index = _columnIndexOfCustomerLastName)) {
          _tmpCustomerLastName = null
        } else {
          _tmpCustomerLastName = _stmt.getText(index = _columnIndexOfCustomerLastName)
        }
        val _tmpExpireDate: String?
        if (_stmt.isNull(index = _columnIndexOfExpireDate)) {
          _tmpExpireDate = null
        } else {
          _tmpExpireDate = _stmt.getText(index = _columnIndexOfExpireDate)
        }
        val _tmpIssueDate: String?
        if (_stmt.isNull(index = _columnIndexOfIssueDate)) {
          _tmpIssueDate = null
        } else {
          _tmpIssueDate = _stmt.getText(index = _columnIndexOfIssueDate)
        }
        val _tmpType: CardTypeEntity?
        if (_stmt.isNull(index = _columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType =
              this@CardDao_Impl.cardTypeEntityFromString(_stmt.getText(index = _columnIndexOfType))
        }
        val _tmpStatus: CardStatusEntity?
        if (_stmt.isNull(index = _columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus =
              this@CardDao_Impl.cardStatusEntityFromString(_stmt.getText(index = _columnIndexOfStatus))
        }
        val _tmpStatusCause: StatusCauseEntity?
        if (_stmt.isNull(index = _columnIndexOfStatusCause)) {
          _tmpStatusCause = null
        } else {
          _tmpStatusCause =
              this@CardDao_Impl.statusCauseEntityFromString(_stmt.getText(index = _columnIndexOfStatusCause))
        }
        val _tmpOtpActivated: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(index = _columnIndexOfOtpActivated)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(index = _columnIndexOfOtpActivated).toInt()
        }
        // Uses the same decoding as getAllCards: 0 gives false, any other integer gives true, and
        // NULL gives null.
        _tmpOtpActivated = _tmp?.let { it != 0 }
        val _tmpStaticPinActivated: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(index = _columnIndexOfStaticPinActivated)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(index = _columnIndexOfStaticPinActivated).toInt()
        }
        _tmpStaticPinActivated = _tmp_1?.let { it != 0 }
        val _tmpEpaymentStatus: CardEpaymentStatusEntity?
        if (_stmt.isNull(index = _columnIndexOfEpaymentStatus)) {
          _tmpEpaymentStatus = null
        } else {
          _tmpEpaymentStatus =
              this@CardDao_Impl.cardEpaymentStatusEntityFromString(_stmt.getText(index = _columnIndexOfEpaymentStatus))
        }
        val _tmpBalance: String
        _tmpBalance = _stmt.getText(index = _columnIndexOfBalance)
        _item =
            CardEntity(id = _tmpId,cardNumber = _tmpCardNumber,depositNumber = _tmpDepositNumber,customerFirstName = _tmpCustomerFirstName,customerLastName = _tmpCustomerLastName,expireDate = _tmpExpireDate,issueDate = _tmpIssueDate,type = _tmpType,status = _tmpStatus,statusCause = _tmpStatusCause,otpActivated = _tmpOtpActivated,staticPinActivated = _tmpStaticPinActivated,epaymentStatus = _tmpEpaymentStatus,balance = _tmpBalance)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every row in one write transaction, and a collected getAllCards Flow then re-emits an
   * empty list.
   */
  public override suspend fun deleteAllCards(): Unit = performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    val _sql: String = "DELETE FROM cards"
    val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
    try {
      // step() runs the DELETE. It produces no rows, so its return value is ignored.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets balance on every row whose cardNumber equals the argument. If no row matches, nothing
   * changes and no error is raised.
   */
  public override suspend fun refreshCardBalance(newBalance: String, cardNumber: String): Unit = performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    val _sql: String = "UPDATE cards SET balance = ? WHERE cardNumber = ?"
    val _stmt: SQLiteStatement = _connection.prepare(sql = _sql)
    try {
      var _argIndex: Int = 1
      // The binding order follows the SQL: newBalance fills the first ? in SET, and cardNumber
      // fills the second ? in WHERE. Swapping them would write the card number into balance.
      _stmt.bindText(index = _argIndex, value = newBalance)
      _argIndex = 2
      _stmt.bindText(index = _argIndex, value = cardNumber)
      // A single step() runs the UPDATE. A collected getAllCards Flow re-queries after this
      // transaction commits.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Writes each CardTypeEntity as its exact constant name. This `when` covers every constant, so
   * adding a constant without a branch stops compilation here.
   */
  private fun cardTypeEntityToString(_value: CardTypeEntity): String = when (_value) {
      CardTypeEntity.DEBIT -> "DEBIT"
      CardTypeEntity.CREDIT -> "CREDIT"
      CardTypeEntity.GIFT -> "GIFT"
      CardTypeEntity.CORPORATION -> "CORPORATION"
      CardTypeEntity.LOAN -> "LOAN"
      CardTypeEntity.DEPOSIT -> "DEPOSIT"
    }

  /**
   * Uses the same name-as-text mapping for CardStatusEntity, so BLOCKED is stored as "BLOCKED".
   * The stored text has to match cardStatusEntityFromString exactly.
   */
  private fun cardStatusEntityToString(_value: CardStatusEntity): String = when (_value) {
      CardStatusEntity.OK -> "OK"
      CardStatusEntity.HOT -> "HOT"
      CardStatusEntity.WARM -> "WARM"
      CardStatusEntity.BLOCKED -> "BLOCKED"
      CardStatusEntity.CAPTURED -> "CAPTURED"
      CardStatusEntity.EXPIRED -> "EXPIRED"
      CardStatusEntity.INACTIVE -> "INACTIVE"
      CardStatusEntity.SETTLEMENT -> "SETTLEMENT"
      CardStatusEntity.CLOSED -> "CLOSED"
    }

  /**
   * Stores each StatusCauseEntity under its constant name unchanged, so OTHER is stored as "OTHER"
   * and every other constant keeps its spelling as declared.
   */
  private fun statusCauseEntityToString(_value: StatusCauseEntity): String = when (_value) {
      StatusCauseEntity.OK -> "OK"
      StatusCauseEntity.STOLEN_CARD -> "STOLEN_CARD"
      StatusCauseEntity.LOST_CARD -> "LOST_CARD"
      StatusCauseEntity.ARBITRATION_FIAT -> "ARBITRATION_FIAT"
      StatusCauseEntity.REPLICATED_CARD -> "REPLICATED_CARD"
      StatusCauseEntity.EXPIRED_CARD -> "EXPIRED_CARD"
      StatusCauseEntity.PIN_TRYIES_EXCCEDED -> "PIN_TRYIES_EXCCEDED"
      StatusCauseEntity.REPLICATED_CARD_CAPTURED -> "REPLICATED_CARD_CAPTURED"
      StatusCauseEntity.ANNOUNCED -> "ANNOUNCED"
      StatusCauseEntity.OTHER -> "OTHER"
    }

  /**
   * Stores CardEpaymentStatusEntity by constant name, keeping BlOCK's mixed case. The reader
   * compares text case by case, so the stored casing has to stay exactly as written here.
   */
  private fun cardEpaymentStatusEntityToString(_value: CardEpaymentStatusEntity): String = when (_value) {
      CardEpaymentStatusEntity.BlOCK -> "BlOCK"
      CardEpaymentStatusEntity.WARM -> "WARM"
      CardEpaymentStatusEntity.OK -> "OK"
      CardEpaymentStatusEntity.INACTIVE -> "INACTIVE"
    }

  /**
   * Parses stored type text back into the enum using exact, case-sensitive matching. "DEBIT" gives
   * DEBIT, but "debit", or any text not produced by cardTypeEntityToString, throws
   * IllegalArgumentException, and that aborts the whole read instead of skipping the row.
   */
  private fun cardTypeEntityFromString(_value: String): CardTypeEntity = when (_value) {
      "DEPOSIT" -> CardTypeEntity.DEPOSIT
      "GIFT" -> CardTypeEntity.GIFT
      "LOAN" -> CardTypeEntity.LOAN
      "DEBIT" -> CardTypeEntity.DEBIT
      "CORPORATION" -> CardTypeEntity.CORPORATION
      "CREDIT" -> CardTypeEntity.CREDIT
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

  /**
   * The inverse of cardStatusEntityToString. The order of the branches does not affect the result,
   * because each string matches at most one branch. Unknown text throws and fails the read that
   * reached it.
   */
  private fun cardStatusEntityFromString(_value: String): CardStatusEntity = when (_value) {
      "EXPIRED" -> CardStatusEntity.EXPIRED
      "OK" -> CardStatusEntity.OK
      "HOT" -> CardStatusEntity.HOT
      "WARM" -> CardStatusEntity.WARM
      "SETTLEMENT" -> CardStatusEntity.SETTLEMENT
      "BLOCKED" -> CardStatusEntity.BLOCKED
      "CAPTURED" -> CardStatusEntity.CAPTURED
      "INACTIVE" -> CardStatusEntity.INACTIVE
      "CLOSED" -> CardStatusEntity.CLOSED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

  /**
   * The inverse of statusCauseEntityToString. The text "OK" also appears in the other status
   * enums, but each column is decoded only by its own converter, so "OK" here yields
   * StatusCauseEntity.OK.
   */
  private fun statusCauseEntityFromString(_value: String): StatusCauseEntity = when (_value) {
      "PIN_TRYIES_EXCCEDED" -> StatusCauseEntity.PIN_TRYIES_EXCCEDED
      "ARBITRATION_FIAT" -> StatusCauseEntity.ARBITRATION_FIAT
      "LOST_CARD" -> StatusCauseEntity.LOST_CARD
      "STOLEN_CARD" -> StatusCauseEntity.STOLEN_CARD
      "EXPIRED_CARD" -> StatusCauseEntity.EXPIRED_CARD
      "ANNOUNCED" -> StatusCauseEntity.ANNOUNCED
      "OK" -> StatusCauseEntity.OK
      "OTHER" -> StatusCauseEntity.OTHER
      "REPLICATED_CARD" -> StatusCauseEntity.REPLICATED_CARD
      "REPLICATED_CARD_CAPTURED" -> StatusCauseEntity.REPLICATED_CARD_CAPTURED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

  /**
   * The inverse of cardEpaymentStatusEntityToString, with the same exact-match rule. "WARM" read
   * from epaymentStatus yields CardEpaymentStatusEntity.WARM, not the CardStatusEntity constant
   * with the same name.
   */
  private fun cardEpaymentStatusEntityFromString(_value: String): CardEpaymentStatusEntity = when (_value) {
      "OK" -> CardEpaymentStatusEntity.OK
      "WARM" -> CardEpaymentStatusEntity.WARM
      "BlOCK" -> CardEpaymentStatusEntity.BlOCK
      "INACTIVE" -> CardEpaymentStatusEntity.INACTIVE
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

  /**
   * Reports that this DAO needs no TypeConverter classes from the database, because every
   * conversion it uses is one of the private functions above.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
