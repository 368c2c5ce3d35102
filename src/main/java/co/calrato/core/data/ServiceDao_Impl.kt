/*
 * Implements ServiceDao over a RoomDatabase for the services table, whose rows hold a provider, a
 * category and an isPopular flag. Both enum fields are stored as their constant names through
 * private when-mappings, and the flag is stored as 1 or 0, so writing and reading must use
 * matching pairs of mappers. insertAll and updatePopular run as write transactions, and
 * getPopularCount runs as a read-only query. observeServices is a Flow that re-runs its query
 * whenever the services table changes, so writes made through this class reach its collectors.
 * Every prepared statement is closed in a finally block.
 */
package co.calrato.core.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import co.calrato.data.model.services.ServiceEntity
import co.calrato.domain.model.services.DomainServiceItemProvider
import co.calrato.domain.model.services.ServiceCategoryKey

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("Unchecked", "LocalVariableName")
public class ServiceDao_Impl(
  private val __db: RoomDatabase,
) : ServiceDao {
  /**
   * One reusable insert adapter supplies the SQL and binds each entity's three fields, in column
   * order, for every element of a list.
   */
  private val __insertAdapterOfServiceEntity: EntityInsertAdapter<ServiceEntity> = object :
      EntityInsertAdapter<ServiceEntity>() {
    // OR IGNORE skips any row that clashes with a table constraint and keeps the stored row,
    // including its isPopular value, as it was.
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `services` (`provider`,`category`,`isPopular`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ServiceEntity) {
      statement.bindText(1, __DomainServiceItemProvider_enumToString(entity.provider))
      statement.bindText(2, __ServiceCategoryKey_enumToString(entity.category))
      // SQLite has no boolean type, so true is stored as 1 and false as 0, which matches the
      // isPopular = 1 filter in getPopularCount.
      val _tmp: Int = if (entity.isPopular) 1 else 0
      statement.bindLong(3, _tmp.toLong())
    }
  }

  /**
   * Runs as a write inside one transaction, so the whole list is inserted together or rolled back
   * if the block throws; an empty list writes nothing.
   */
  public override suspend fun insertAll(services: List<ServiceEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfServiceEntity.insert(_connection, services)
  }

  public override fun observeServices(): Flow<List<ServiceEntity>> {
    val _sql: String = "SELECT * FROM services"
    // Runs outside a transaction. The table-name array makes the flow emit the current rows first,
    // then re-run the query and emit a fresh list whenever services is written.
    return createFlow(__db, false, arrayOf("services")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are resolved once per run, before stepping. A missing column throws
        // here instead of letting the wrong field be read.
        val _columnIndexOfProvider: Int = getColumnIndexOrThrow(_stmt, "provider")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfIsPopular: Int = getColumnIndexOrThrow(_stmt, "isPopular")
        val _result: MutableList<ServiceEntity> = mutableListOf()
        // Each step yields one row; an empty table ends the loop at once and emits an empty list.
        while (_stmt.step()) {
          val _item: ServiceEntity
          val _tmpProvider: DomainServiceItemProvider
          // Stored text that matches no constant, such as an old name after a rename, throws
          // IllegalArgumentException here and fails the flow rather than skipping the row.
          _tmpProvider = __DomainServiceItemProvider_stringToEnum(_stmt.getText(_columnIndexOfProvider))
          val _tmpCategory: ServiceCategoryKey
          _tmpCategory = __ServiceCategoryKey_stringToEnum(_stmt.getText(_columnIndexOfCategory))
          val _tmpIsPopular: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPopular).toInt()
          // Any nonzero value reads as true, so 1 maps back to true and 0 to false.
          _tmpIsPopular = _tmp != 0
          _item = ServiceEntity(provider = _tmpProvider, category = _tmpCategory, isPopular =
              _tmpIsPopular)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a conversion above throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getPopularCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM services WHERE isPopular = 1"
    // Read-only and outside a transaction, since only this one query runs.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) always yields one row, and with no popular rows it reads 0 here. The else
        // branch only covers step returning false.
        if (_stmt.step()) {
          val _tmp: Int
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
   * Sets the flag on every row whose provider matches. If none match, nothing changes and no error
   * is raised.
   */
  public override suspend fun updatePopular(provider: DomainServiceItemProvider,
      value: Boolean): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE services
        |        SET isPopular = ?
        |        WHERE provider = ?
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Binding order follows the placeholders: index 1 takes the new isPopular value as 1 or 0,
      // and index 2 takes the provider's constant name.
      var _argIndex: Int = 1
      val _tmp: Int = if (value) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, __DomainServiceItemProvider_enumToString(provider))
      // A single step runs the UPDATE; its result is not read, so the number of changed rows is
      // not reported.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps each constant to its exact name, which is the text stored in the row.
   * __DomainServiceItemProvider_stringToEnum must accept these same strings, so after a constant
   * is renamed, rows stored under the old name fail to read.
   */
  private fun __DomainServiceItemProvider_enumToString(_value: DomainServiceItemProvider): String = when (_value) {
    DomainServiceItemProvider.MoneyTransfer -> "MoneyTransfer"
    DomainServiceItemProvider.Statement -> "Statement"
    DomainServiceItemProvider.DepositsList -> "DepositsList"
    DomainServiceItemProvider.MoneyTransferCard -> "MoneyTransferCard"
    DomainServiceItemProvider.CardTransaction -> "CardTransaction"
    DomainServiceItemProvider.CardList -> "CardList"
    DomainServiceItemProvider.SetFirstPassword -> "SetFirstPassword"
    DomainServiceItemProvider.ConvertIban -> "ConvertIban"
    DomainServiceItemProvider.LoanList -> "LoanList"
    DomainServiceItemProvider.PayOtherLoan -> "PayOtherLoan"
    DomainServiceItemProvider.PayBill -> "PayBill"
    DomainServiceItemProvider.AddCheque -> "AddCheque"
    DomainServiceItemProvider.ChequeBook -> "ChequeBook"
    DomainServiceItemProvider.AcceptRejectCheque -> "AcceptRejectCheque"
    DomainServiceItemProvider.TransferredCheque -> "TransferredCheque"
    DomainServiceItemProvider.ChequeInquiry -> "ChequeInquiry"
    DomainServiceItemProvider.TransferCheque -> "TransferCheque"
    DomainServiceItemProvider.GiveBackCheque -> "GiveBackCheque"
    DomainServiceItemProvider.ChequeTransferChain -> "ChequeTransferChain"
    DomainServiceItemProvider.Sign -> "Sign"
    DomainServiceItemProvider.Promissory -> "Promissory"
    DomainServiceItemProvider.Kartabl -> "Kartabl"
    DomainServiceItemProvider.VideoBanking -> "VideoBanking"
    DomainServiceItemProvider.Branches -> "Branches"
  }

  private fun __ServiceCategoryKey_enumToString(_value: ServiceCategoryKey): String = when (_value) {
    ServiceCategoryKey.Account -> "Account"
    ServiceCategoryKey.Card -> "Card"
    ServiceCategoryKey.Loan -> "Loan"
    ServiceCategoryKey.Payment -> "Payment"
    ServiceCategoryKey.Cheque -> "Cheque"
    ServiceCategoryKey.Sign -> "Sign"
    ServiceCategoryKey.Other -> "Other"
  }

  /**
   * Inverse of the provider mapping. Matching is exact and case-sensitive, and any other text
   * throws IllegalArgumentException naming the value.
   */
  private fun __DomainServiceItemProvider_stringToEnum(_value: String): DomainServiceItemProvider {
    when (_value) {
      "MoneyTransfer" -> return DomainServiceItemProvider.MoneyTransfer
      "Statement" -> return DomainServiceItemProvider.Statement
      "DepositsList" -> return DomainServiceItemProvider.DepositsList
      "MoneyTransferCard" -> return DomainServiceItemProvider.MoneyTransferCard
      "CardTransaction" -> return DomainServiceItemProvider.CardTransaction
      "CardList" -> return DomainServiceItemProvider.CardList
      "SetFirstPassword" -> return DomainServiceItemProvider.SetFirstPassword
      "ConvertIban" -> return DomainServiceItemProvider.ConvertIban
      "LoanList" -> return DomainServiceItemProvider.LoanList
      "PayOtherLoan" -> return DomainServiceItemProvider.PayOtherLoan
      "PayBill" -> return DomainServiceItemProvider.PayBill
      "AddCheque" -> return DomainServiceItemProvider.AddCheque
      "ChequeBook" -> return DomainServiceItemProvider.ChequeBook
      "AcceptRejectCheque" -> return DomainServiceItemProvider.AcceptRejectCheque
      "TransferredCheque" -> return DomainServiceItemProvider.TransferredCheque
      "ChequeInquiry" -> return DomainServiceItemProvider.ChequeInquiry
      "TransferCheque" -> return DomainServiceItemProvider.TransferCheque
      "GiveBackCheque" -> return DomainServiceItemProvider.GiveBackCheque
      "ChequeTransferChain" -> return DomainServiceItemProvider.ChequeTransferChain
      "Sign" -> return DomainServiceItemProvider.Sign
      "Promissory" -> return DomainServiceItemProvider.Promissory
      "Kartabl" -> return DomainServiceItemProvider.Kartabl
      "VideoBanking" -> return DomainServiceItemProvider.VideoBanking
      "Branches" -> return DomainServiceItemProvider.Branches
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
          _value)
    }
  }

  /**
   * Same exact matching for categories: the text Sign maps to ServiceCategoryKey.Sign, separately
   * from the provider constant of the same name.
   */
  private fun __ServiceCategoryKey_stringToEnum(_value: String): ServiceCategoryKey {
    when (_value) {
      "Account" -> return ServiceCategoryKey.Account
      "Card" -> return ServiceCategoryKey.Card
      "Loan" -> return ServiceCategoryKey.Loan
      "Payment" -> return ServiceCategoryKey.Payment
      "Cheque" -> return ServiceCategoryKey.Cheque
      "Sign" -> return ServiceCategoryKey.Sign
      "Other" -> return ServiceCategoryKey.Other
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
          _value)
    }
  }

  public companion object {
    /**
     * Empty because both enum types are converted by the private functions above, not by
     * registered type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
