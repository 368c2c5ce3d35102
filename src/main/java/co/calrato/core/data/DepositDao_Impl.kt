/*
 * Stores and reads deposit rows in the SQLite table deposits through Room, and implements
 * DepositDao. The batch insert, full delete and balance update each run through performSuspending
 * as a write inside a transaction. The deposit count runs as a read-only query. The two Flow
 * methods are built with createFlow on the deposits table, so each committed write from this class
 * makes them re-run their SELECT and emit a fresh result. Entity fields go to columns by bind
 * position in the insert adapter and come back by column name when reading; enums are stored as
 * their constant names and Booleans as 1 or 0.
 */
package co.calrato.core.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import co.calrato.data.model.deposit.DepositEntity
import co.calrato.domain.model.deposit.DepositStatus
import co.calrato.domain.model.deposit.DepositType
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Holds one RoomDatabase and one insert adapter for its whole life. Each method prepares its own
 * statement on the connection Room hands to the block, and closes it before the block returns.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class DepositDao_Impl(
  __db: RoomDatabase,
) : DepositDao {
  /**
   * Set only in init. The adapter below never reads it, so building the adapter before init runs
   * does not touch an unset field.
   */
  private val __db: RoomDatabase

  /**
   * Reused for every insertDeposits call. Room prepares the SQL from createQuery once per call,
   * then calls bind once for each entity in the list.
   */
  private val __insertAdapterOfDepositEntity: EntityInsertAdapter<DepositEntity> = object : EntityInsertAdapter<DepositEntity>() {
    // The column order here fixes what each bind index below means. The entity's depositType enum
    // goes to column depositGroup (index 5), depositTypeCode goes to column depositType (index 8),
    // and createdAt goes to inaugurationDate (index 10). nullif(?, 0) turns an id of 0 into NULL,
    // so SQLite can assign a new row id if id is the integer primary key; any other id is stored
    // as given. OR ABORT makes a clash on a unique or primary key throw instead of replacing the
    // row.
    protected override fun createQuery(): String = "INSERT OR ABORT INTO `deposits` (`id`,`depositNumber`,`iban`,`depositTitle`,`depositGroup`,`referenceCif`,`referenceCustomerName`,`depositType`,`depositStatus`,`inaugurationDate`,`expireDate`,`balance`,`blockedAmount`,`availableBalance`,`extraAvailableBalance`,`minimumBalance`,`maximumBalance`,`currency`,`commercialDeposit`,`jointAccount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DepositEntity) {
      // Bind indexes are 1-based. id is a non-null Int, so it needs no null check and widens to
      // Long without loss.
      statement.bindLong(1, entity.id.toLong())
      val _tmpDepositNumber: String? = entity.depositNumber
      if (_tmpDepositNumber == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpDepositNumber)
      }
      val _tmpIban: String? = entity.iban
      if (_tmpIban == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpIban)
      }
      val _tmpDepositTitle: String? = entity.depositTitle
      if (_tmpDepositTitle == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpDepositTitle)
      }
      val _tmpDepositType: DepositType? = entity.depositType
      if (_tmpDepositType == null) {
        statement.bindNull(5)
      } else {
        // Written as the constant's name by depositTypeToString. Renaming a constant changes what
        // new rows hold, while older rows keep the old text.
        statement.bindText(5, depositTypeToString(_tmpDepositType))
      }
      val _tmpReferenceCif: String? = entity.referenceCif
      if (_tmpReferenceCif == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpReferenceCif)
      }
      val _tmpReferenceCustomerName: String? = entity.referenceCustomerName
      if (_tmpReferenceCustomerName == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpReferenceCustomerName)
      }
      // The numeric code lands in the column named depositType, apart from the enum text, which is
      // stored in depositGroup.
      val _tmpDepositTypeCode: Long? = entity.depositTypeCode
      if (_tmpDepositTypeCode == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, _tmpDepositTypeCode)
      }
      val _tmpDepositStatus: DepositStatus? = entity.depositStatus
      if (_tmpDepositStatus == null) {
        statement.bindNull(9)
      } else {
        // Stored as the constant's name by depositStatusToString. Reading it back needs a matching
        // case in __DepositStatus_stringToEnum.
        statement.bindText(9, depositStatusToString(_tmpDepositStatus))
      }
      val _tmpCreatedAt: String? = entity.createdAt
      if (_tmpCreatedAt == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpCreatedAt)
      }
      val _tmpExpireDate: String? = entity.expireDate
      if (_tmpExpireDate == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpExpireDate)
      }
      val _tmpBalance: Long? = entity.balance
      if (_tmpBalance == null) {
        statement.bindNull(12)
      } else {
        statement.bindLong(12, _tmpBalance)
      }
      val _tmpBlockedAmount: Long? = entity.blockedAmount
      if (_tmpBlockedAmount == null) {
        statement.bindNull(13)
      } else {
        statement.bindLong(13, _tmpBlockedAmount)
      }
      val _tmpAvailableBalance: Long? = entity.availableBalance
      if (_tmpAvailableBalance == null) {
        statement.bindNull(14)
      } else {
        statement.bindLong(14, _tmpAvailableBalance)
      }
      val _tmpExtraAvailableBalance: Long? = entity.extraAvailableBalance
      if (_tmpExtraAvailableBalance == null) {
        statement.bindNull(15)
      } else {
        statement.bindLong(15, _tmpExtraAvailableBalance)
      }
      val _tmpMinimumBalance: Long? = entity.minimumBalance
      if (_tmpMinimumBalance == null) {
        statement.bindNull(16)
      } else {
        statement.bindLong(16, _tmpMinimumBalance)
      }
      // maximumBalance is the only Double field and is bound as a REAL. The other amounts are
      // bound as integers.
      val _tmpMaximumBalance: Double? = entity.maximumBalance
      if (_tmpMaximumBalance == null) {
        statement.bindNull(17)
      } else {
        statement.bindDouble(17, _tmpMaximumBalance)
      }
      val _tmpCurrency: String? = entity.currency
      if (_tmpCurrency == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmpCurrency)
      }
      // Nullable Booleans keep all three states: null stays NULL, true becomes 1 and false becomes
      // 0.
      val _tmp: Int? = entity.commercialDeposit?.let { if (it) 1 else 0 }
      if (_tmp == null) {
        statement.bindNull(19)
      } else {
        statement.bindLong(19, _tmp.toLong())
      }
      val _tmp_1: Int? = entity.jointAccount?.let { if (it) 1 else 0 }
      if (_tmp_1 == null) {
        statement.bindNull(20)
      } else {
        statement.bindLong(20, _tmp_1.toLong())
      }
    }
  }

  init {
    this.__db = __db
  }

  /**
   * Opens a writable connection inside a transaction and inserts the whole list through the
   * adapter. If one row throws under OR ABORT, the exception leaves the block before commit, so no
   * row of that call is kept. An empty list inserts nothing. After a commit, Room marks deposits
   * as changed, which re-runs both flows.
   */
  public override suspend fun insertDeposits(deposits: List<DepositEntity>) {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDepositEntity.insert(_connection, deposits)
    }
  }

  /**
   * Emits every row of deposits as a list, in whatever order SQLite returns them, since the query
   * has no ORDER BY. It emits again each time a write invalidates the deposits table. An empty
   * table gives an empty list, not null.
   */
  public override fun userDepositsFlow(): Flow<List<DepositEntity>> {
    val _sql: String = "SELECT * from deposits"
    return createFlow(__db, false, arrayOf("deposits")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name once per query run, before any step. getColumnIndexOrThrow
        // throws if the result lacks a column, and that error ends the flow.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDepositNumber: Int = getColumnIndexOrThrow(_stmt, "depositNumber")
        val _columnIndexOfIban: Int = getColumnIndexOrThrow(_stmt, "iban")
        val _columnIndexOfDepositTitle: Int = getColumnIndexOrThrow(_stmt, "depositTitle")
        // The enum is read back from column depositGroup and the Long code from column
        // depositType, the same crossing used by the insert bindings.
        val _columnIndexOfDepositType: Int = getColumnIndexOrThrow(_stmt, "depositGroup")
        val _columnIndexOfReferenceCif: Int = getColumnIndexOrThrow(_stmt, "referenceCif")
        val _columnIndexOfReferenceCustomerName: Int = getColumnIndexOrThrow(_stmt,
            "referenceCustomerName")
        val _columnIndexOfDepositTypeCode: Int = getColumnIndexOrThrow(_stmt, "depositType")
        val _columnIndexOfDepositStatus: Int = getColumnIndexOrThrow(_stmt, "depositStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "inaugurationDate")
        val _columnIndexOfExpireDate: Int = getColumnIndexOrThrow(_stmt, "expireDate")
        val _columnIndexOfBalance: Int = getColumnIndexOrThrow(_stmt, "balance")
        val _columnIndexOfBlockedAmount: Int = getColumnIndexOrThrow(_stmt, "blockedAmount")
        val _columnIndexOfAvailableBalance: Int = getColumnIndexOrThrow(_stmt, "availableBalance")
        val _columnIndexOfExtraAvailableBalance: Int = getColumnIndexOrThrow(_stmt,
            "extraAvailableBalance")
        val _columnIndexOfMinimumBalance: Int = getColumnIndexOrThrow(_stmt, "minimumBalance")
        val _columnIndexOfMaximumBalance: Int = getColumnIndexOrThrow(_stmt, "maximumBalance")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfCommercialDeposit: Int = getColumnIndexOrThrow(_stmt, "commercialDeposit")
        val _columnIndexOfJointAccount: Int = getColumnIndexOrThrow(_stmt, "jointAccount")
        // A new list is built on each run, so each emission holds its own list.
        val _result: MutableList<DepositEntity> = ArrayList<DepositEntity>()
        while (_stmt.step()) {
          val _item: DepositEntity
          val _tmpId: Int
          // Read as a Long and narrowed to the entity's Int id. Every other field is nullable, so
          // each of the following columns is checked with isNull first.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpDepositNumber: String?
          if (_stmt.isNull(_columnIndexOfDepositNumber)) {
            _tmpDepositNumber = null
          } else {
            _tmpDepositNumber = _stmt.getText(_columnIndexOfDepositNumber)
          }
          val _tmpIban: String?
          if (_stmt.isNull(_columnIndexOfIban)) {
            _tmpIban = null
          } else {
            _tmpIban = _stmt.getText(_columnIndexOfIban)
          }
          val _tmpDepositTitle: String?
          if (_stmt.isNull(_columnIndexOfDepositTitle)) {
            _tmpDepositTitle = null
          } else {
            _tmpDepositTitle = _stmt.getText(_columnIndexOfDepositTitle)
          }
          val _tmpDepositType: DepositType?
          if (_stmt.isNull(_columnIndexOfDepositType)) {
            _tmpDepositType = null
          } else {
            // Text with no matching case makes __DepositType_stringToEnum throw
            // IllegalArgumentException. That ends the collection with the error rather than
            // skipping the row.
            _tmpDepositType = __DepositType_stringToEnum(_stmt.getText(_columnIndexOfDepositType))
          }
          val _tmpReferenceCif: String?
          if (_stmt.isNull(_columnIndexOfReferenceCif)) {
            _tmpReferenceCif = null
          } else {
            _tmpReferenceCif = _stmt.getText(_columnIndexOfReferenceCif)
          }
          val _tmpReferenceCustomerName: String?
          if (_stmt.isNull(_columnIndexOfReferenceCustomerName)) {
            _tmpReferenceCustomerName = null
          } else {
            _tmpReferenceCustomerName = _stmt.getText(_columnIndexOfReferenceCustomerName)
          }
          val _tmpDepositTypeCode: Long?
          if (_stmt.isNull(_columnIndexOfDepositTypeCode)) {
            _tmpDepositTypeCode = null
          } else {
            _tmpDepositTypeCode = _stmt.getLong(_columnIndexOfDepositTypeCode)
          }
          val _tmpDepositStatus: DepositStatus?
          if (_stmt.isNull(_columnIndexOfDepositStatus)) {
            _tmpDepositStatus = null
          } else {
            _tmpDepositStatus =
                __DepositStatus_stringToEnum(_stmt.getText(_columnIndexOfDepositStatus))
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpExpireDate: String?
          if (_stmt.isNull(_columnIndexOfExpireDate)) {
            _tmpExpireDate = null
          } else {
            _tmpExpireDate = _stmt.getText(_columnIndexOfExpireDate)
          }
          val _tmpBalance: Long?
          if (_stmt.isNull(_columnIndexOfBalance)) {
            _tmpBalance = null
          } else {
            _tmpBalance = _stmt.getLong(_columnIndexOfBalance)
          }
          val _tmpBlockedAmount: Long?
          if (_stmt.isNull(_columnIndexOfBlockedAmount)) {
            _tmpBlockedAmount = null
          } else {
            _tmpBlockedAmount = _stmt.getLong(_columnIndexOfBlockedAmount)
          }
          val _tmpAvailableBalance: Long?
          if (_stmt.isNull(_columnIndexOfAvailableBalance)) {
            _tmpAvailableBalance = null
          } else {
            _tmpAvailableBalance = _stmt.getLong(_columnIndexOfAvailableBalance)
          }
          val _tmpExtraAvailableBalance: Long?
          if (_stmt.isNull(_columnIndexOfExtraAvailableBalance)) {
            _tmpExtraAvailableBalance = null
          } else {
            _tmpExtraAvailableBalance = _stmt.getLong(_columnIndexOfExtraAvailableBalance)
          }
          val _tmpMinimumBalance: Long?
          if (_stmt.isNull(_columnIndexOfMinimumBalance)) {
            _tmpMinimumBalance = null
          } else {
            _tmpMinimumBalance = _stmt.getLong(_columnIndexOfMinimumBalance)
          }
          val _tmpMaximumBalance: Double?
          if (_stmt.isNull(_columnIndexOfMaximumBalance)) {
            _tmpMaximumBalance = null
          } else {
            _tmpMaximumBalance = _stmt.getDouble(_columnIndexOfMaximumBalance)
          }
          val _tmpCurrency: String?
          if (_stmt.isNull(_columnIndexOfCurrency)) {
            _tmpCurrency = null
          } else {
            _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          }
          val _tmpCommercialDeposit: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfCommercialDeposit)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCommercialDeposit).toInt()
          }
          // Any non-zero stored value reads as true: 1 or 2 give true, 0 gives false, and NULL
          // stays null.
          _tmpCommercialDeposit = _tmp?.let { it != 0 }
          val _tmpJointAccount: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfJointAccount)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfJointAccount).toInt()
          }
          _tmpJointAccount = _tmp_1?.let { it != 0 }
          // Arguments are positional and must follow the order of the DepositEntity constructor.
          _item =
              DepositEntity(_tmpId,_tmpDepositNumber,_tmpIban,_tmpDepositTitle,_tmpDepositType,_tmpReferenceCif,_tmpReferenceCustomerName,_tmpDepositTypeCode,_tmpDepositStatus,_tmpCreatedAt,_tmpExpireDate,_tmpBalance,_tmpBlockedAmount,_tmpAvailableBalance,_tmpExtraAvailableBalance,_tmpMinimumBalance,_tmpMaximumBalance,_tmpCurrency,_tmpCommercialDeposit,_tmpJointAccount)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or an enum
        // conversion throws.
        _stmt.close()
      }
    }
  }

  /**
   * Counts rows whose referenceCif equals customerId. It uses a read-only connection with no
   * transaction. A customer with no deposits gives 0.
   */
  public override suspend fun getDepositCount(customerId: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM deposits where referenceCif=?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, customerId)
        val _result: Int
        // COUNT(*) always yields exactly one row, so the step succeeds. The else branch only
        // guards against a missing row.
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 holds the count, narrowed from Long to Int.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the row whose depositNumber matches, or null when none does. It re-runs on any change to
   * the deposits table, including changes to rows with other deposit numbers.
   */
  public override fun userDepositByNumberFlow(depositNumber: String): Flow<DepositEntity?> {
    val _sql: String = "SELECT * FROM deposits WHERE depositNumber = ?"
    return createFlow(__db, false, arrayOf("deposits")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, depositNumber)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDepositNumber: Int = getColumnIndexOrThrow(_stmt, "depositNumber")
        val _columnIndexOfIban: Int = getColumnIndexOrThrow(_stmt, "iban")
        val _columnIndexOfDepositTitle: Int = getColumnIndexOrThrow(_stmt, "depositTitle")
        val _columnIndexOfDepositType: Int = getColumnIndexOrThrow(_stmt, "depositGroup")
        val _columnIndexOfReferenceCif: Int = getColumnIndexOrThrow(_stmt, "referenceCif")
        val _columnIndexOfReferenceCustomerName: Int = getColumnIndexOrThrow(_stmt,
            "referenceCustomerName")
        val _columnIndexOfDepositTypeCode: Int = getColumnIndexOrThrow(_stmt, "depositType")
        val _columnIndexOfDepositStatus: Int = getColumnIndexOrThrow(_stmt, "depositStatus")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "inaugurationDate")
        val _columnIndexOfExpireDate: Int = getColumnIndexOrThrow(_stmt, "expireDate")
        val _columnIndexOfBalance: Int = getColumnIndexOrThrow(_stmt, "balance")
        val _columnIndexOfBlockedAmount: Int = getColumnIndexOrThrow(_stmt, "blockedAmount")
        val _columnIndexOfAvailableBalance: Int = getColumnIndexOrThrow(_stmt, "availableBalance")
        val _columnIndexOfExtraAvailableBalance: Int = getColumnIndexOrThrow(_stmt,
            "extraAvailableBalance")
        val _columnIndexOfMinimumBalance: Int = getColumnIndexOrThrow(_stmt, "minimumBalance")
        val _columnIndexOfMaximumBalance: Int = getColumnIndexOrThrow(_stmt, "maximumBalance")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfCommercialDeposit: Int = getColumnIndexOrThrow(_stmt, "commercialDeposit")
        val _columnIndexOfJointAccount: Int = getColumnIndexOrThrow(_stmt, "jointAccount")
        val _result: DepositEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpDepositNumber: String?
          if (_stmt.isNull(_columnIndexOfDepositNumber)) {
            _tmpDepositNumber = null
          } else {
            _tmpDepositNumber = _stmt.getText(_columnIndexOfDepositNumber)
          }
          val _tmpIban: String?
          if (_stmt.isNull(_columnIndexOfIban)) {
            _tmpIban = null
          } else {
            _tmpIban = _stmt.getText(_columnIndexOfIban)
          }
          val _tmpDepositTitle: String?
          if (_stmt.isNull(_columnIndexOfDepositTitle)) {
            _tmpDepositTitle = null
          } else {
            _tmpDepositTitle = _stmt.getText(_columnIndexOfDepositTitle)
          }
          val _tmpDepositType: DepositType?
          if (_stmt.isNull(_columnIndexOfDepositType)) {
            _tmpDepositType = null
          } else {
            _tmpDepositType = __DepositType_stringToEnum(_stmt.getText(_columnIndexOfDepositType))
          }
          val _tmpReferenceCif: String?
          if (_stmt.isNull(_columnIndexOfReferenceCif)) {
            _tmpReferenceCif = null
          } else {
            _tmpReferenceCif = _stmt.getText(_columnIndexOfReferenceCif)
          }
          val _tmpReferenceCustomerName: String?
          if (_stmt.isNull(_columnIndexOfReferenceCustomerName)) {
            _tmpReferenceCustomerName = null
          } else {
            _tmpReferenceCustomerName = _stmt.getText(_columnIndexOfReferenceCustomerName)
          }
          val _tmpDepositTypeCode: Long?
          if (_stmt.isNull(_columnIndexOfDepositTypeCode)) {
            _tmpDepositTypeCode = null
          } else {
            _tmpDepositTypeCode = _stmt.getLong(_columnIndexOfDepositTypeCode)
          }
          val _tmpDepositStatus: DepositStatus?
          if (_stmt.isNull(_columnIndexOfDepositStatus)) {
            _tmpDepositStatus = null
          } else {
            _tmpDepositStatus =
                __DepositStatus_stringToEnum(_stmt.getText(_columnIndexOfDepositStatus))
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpExpireDate: String?
          if (_stmt.isNull(_columnIndexOfExpireDate)) {
            _tmpExpireDate = null
          } else {
            _tmpExpireDate = _stmt.getText(_columnIndexOfExpireDate)
          }
          val _tmpBalance: Long?
          if (_stmt.isNull(_columnIndexOfBalance)) {
            _tmpBalance = null
          } else {
            _tmpBalance = _stmt.getLong(_columnIndexOfBalance)
          }
          val _tmpBlockedAmount: Long?
          if (_stmt.isNull(_columnIndexOfBlockedAmount)) {
            _tmpBlockedAmount = null
          } else {
            _tmpBlockedAmount = _stmt.getLong(_columnIndexOfBlockedAmount)
          }
          val _tmpAvailableBalance: Long?
          if (_stmt.isNull(_columnIndexOfAvailableBalance)) {
            _tmpAvailableBalance = null
          } else {
            _tmpAvailableBalance = _stmt.getLong(_columnIndexOfAvailableBalance)
          }
          val _tmpExtraAvailableBalance: Long?
          if (_stmt.isNull(_columnIndexOfExtraAvailableBalance)) {
            _tmpExtraAvailableBalance = null
          } else {
            _tmpExtraAvailableBalance = _stmt.getLong(_columnIndexOfExtraAvailableBalance)
          }
          val _tmpMinimumBalance: Long?
          if (_stmt.isNull(_columnIndexOfMinimumBalance)) {
            _tmpMinimumBalance = null
          } else {
            _tmpMinimumBalance = _stmt.getLong(_columnIndexOfMinimumBalance)
          }
          val _tmpMaximumBalance: Double?
          if (_stmt.isNull(_columnIndexOfMaximumBalance)) {
            _tmpMaximumBalance = null
          } else {
            _tmpMaximumBalance = _stmt.getDouble(_columnIndexOfMaximumBalance)
          }
          val _tmpCurrency: String?
          if (_stmt.isNull(_columnIndexOfCurrency)) {
            _tmpCurrency = null
          } else {
            _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          }
          val _tmpCommercialDeposit: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfCommercialDeposit)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCommercialDeposit).toInt()
          }
          _tmpCommercialDeposit = _tmp?.let { it != 0 }
          val _tmpJointAccount: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfJointAccount)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfJointAccount).toInt()
          }
          _tmpJointAccount = _tmp_1?.let { it != 0 }
          _result =
              DepositEntity(_tmpId,_tmpDepositNumber,_tmpIban,_tmpDepositTitle,_tmpDepositType,_tmpReferenceCif,_tmpReferenceCustomerName,_tmpDepositTypeCode,_tmpDepositStatus,_tmpCreatedAt,_tmpExpireDate,_tmpBalance,_tmpBlockedAmount,_tmpAvailableBalance,_tmpExtraAvailableBalance,_tmpMinimumBalance,_tmpMaximumBalance,_tmpCurrency,_tmpCommercialDeposit,_tmpJointAccount)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row in one write transaction. After the commit, both flows re-run and see an
   * empty table: the list flow emits an empty list and the by-number flow emits null.
   */
  public override suspend fun deleteAllDeposits() {
    val _sql: String = "DELETE FROM deposits"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // DELETE returns no rows, so a single step runs it and the result of step is not needed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets balance on every row with the given depositNumber and leaves the other columns as they
   * are. If no row matches, nothing changes and no error is raised.
   */
  public override suspend fun refreshDepositBalance(depositNumber: String, balance: Long) {
    val _sql: String = "UPDATE deposits SET balance = ? WHERE depositNumber = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholder 1 takes the new balance and placeholder 2 the depositNumber, in the order
        // they appear in the SQL.
        _stmt.bindLong(_argIndex, balance)
        _argIndex = 2
        _stmt.bindText(_argIndex, depositNumber)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Maps each constant to its own name. The when has no else and must be exhaustive, so a new
   * DepositType constant fails to compile here until it is mapped.
   */
  private fun depositTypeToString(_value: DepositType): String {
    val _result: String = when (_value) {
      DepositType.JARI_ACCOUNT -> "JARI_ACCOUNT"
      DepositType.SPECIAL_LONG_ACCOUNT -> "SPECIAL_LONG_ACCOUNT"
      DepositType.EDARE_SHODE -> "EDARE_SHODE"
      DepositType.ANDOKHTE_ACCOUNT -> "ANDOKHTE_ACCOUNT"
      DepositType.SPECIAL_SHORT_ACCOUNT -> "SPECIAL_SHORT_ACCOUNT"
      DepositType.PASANDAZ -> "PASANDAZ"
      DepositType.SHORT_ACCOUNT -> "SHORT_ACCOUNT"
      DepositType.LONG_ACCOUNT -> "LONG_ACCOUNT"
      DepositType.OTHERS -> "OTHERS"
    }
    return _result
  }

  /**
   * Maps each constant to its own name. The when is exhaustive without an else, so a new
   * DepositStatus constant must be mapped here before the code compiles.
   */
  private fun depositStatusToString(_value: DepositStatus): String {
    val _result: String = when (_value) {
      DepositStatus.OPEN -> "OPEN"
      DepositStatus.CLOSE -> "CLOSE"
      DepositStatus.NEGATIVE_BLOCK -> "NEGATIVE_BLOCK"
      DepositStatus.POSITIVE_BLOCK -> "POSITIVE_BLOCK"
      DepositStatus.BLOCK -> "BLOCK"
      DepositStatus.RESTING -> "RESTING"
      DepositStatus.OLD -> "OLD"
      DepositStatus.OPENING -> "OPENING"
    }
    return _result
  }

  /**
   * Reverses depositTypeToString. Because it has an else branch, a new constant still compiles,
   * but rows holding its name throw IllegalArgumentException when read until a case is added here.
   */
  private fun __DepositType_stringToEnum(_value: String): DepositType = when (_value) {
    "OTHERS" -> DepositType.OTHERS
    "SHORT_ACCOUNT" -> DepositType.SHORT_ACCOUNT
    "EDARE_SHODE" -> DepositType.EDARE_SHODE
    "SPECIAL_SHORT_ACCOUNT" -> DepositType.SPECIAL_SHORT_ACCOUNT
    "ANDOKHTE_ACCOUNT" -> DepositType.ANDOKHTE_ACCOUNT
    "JARI_ACCOUNT" -> DepositType.JARI_ACCOUNT
    "LONG_ACCOUNT" -> DepositType.LONG_ACCOUNT
    "SPECIAL_LONG_ACCOUNT" -> DepositType.SPECIAL_LONG_ACCOUNT
    "PASANDAZ" -> DepositType.PASANDAZ
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Reverses depositStatusToString. Any stored text not listed, including a differently cased
   * name, reaches the else branch and throws when the row is read.
   */
  private fun __DepositStatus_stringToEnum(_value: String): DepositStatus = when (_value) {
    "OPENING" -> DepositStatus.OPENING
    "OLD" -> DepositStatus.OLD
    "OPEN" -> DepositStatus.OPEN
    "BLOCK" -> DepositStatus.BLOCK
    "CLOSE" -> DepositStatus.CLOSE
    "NEGATIVE_BLOCK" -> DepositStatus.NEGATIVE_BLOCK
    "POSITIVE_BLOCK" -> DepositStatus.POSITIVE_BLOCK
    "RESTING" -> DepositStatus.RESTING
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Reports no type converters, since the enum text is converted by the private functions above.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
