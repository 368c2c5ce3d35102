/*
 * Supplies the concrete database behind AppDatabase: it creates, drops and checks the eight
 * tables, and it hands out one lazily built DAO instance per accessor. When the database is
 * opened, Room asks createOpenDelegate for a delegate. That delegate's createAllTables builds a
 * fresh schema, onValidateSchema compares an existing one column by column against expected
 * TableInfo values, and onOpen starts invalidation tracking. The same eight table names recur in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables.
 * Adding or renaming a table therefore means editing every one of these lists together with the
 * version and identity hash.
 */
package co.calrato.core.data

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class AppDatabase_Impl : AppDatabase() {
    /**
     * Each DAO is built at most once per database instance, on first access, and receives this
     * database so its queries share its connections and invalidation tracker. Kotlin's default
     * lazy is synchronized, so concurrent first calls still get one instance.
     */
    private val _cardDao: Lazy<CardDao> = lazy {
        CardDao_Impl(this as RoomDatabase)
    }

    private val _depositDao: Lazy<DepositDao> = lazy {
        DepositDao_Impl(this as RoomDatabase)
    }

    private val _userDao: Lazy<UserDao> = lazy {
        UserDao_Impl(this as RoomDatabase)
    }

    private val _contactDao: Lazy<ContactDao> = lazy {
        ContactDao_Impl(this as RoomDatabase)
    }

    private val _favoriteDepositsDao: Lazy<FavoriteDepositsDao> = lazy {
        FavoriteDepositsDao_Impl(this as RoomDatabase)
    }

    private val _favoriteCardsDao: Lazy<FavoriteCardsDao> = lazy {
        FavoriteCardsDao_Impl(this as RoomDatabase)
    }

    private val _serviceDao: Lazy<ServiceDao> = lazy {
        ServiceDao_Impl(this as RoomDatabase)
    }

    /**
     * Room calls this while opening the database. The returned delegate then creates, migrates or
     * validates the schema, using the version and hashes passed to its constructor.
     */
    protected override fun createOpenDelegate(): RoomOpenDelegate {
        // Version 3 must equal the @Database version, and the first hash must equal the value
        // createAllTables writes into room_master_table. Room compares the stored hash on open to
        // detect a schema that differs from this code.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3,
            "0449844f9c6c85e7c766af12797906e4", "073705bbbcf16809c9de0003f9a4fff7") {
            // Builds the schema in an empty database. Every statement uses IF NOT EXISTS, so an
            // existing table is left as it is. The types and NOT NULL flags here must match the
            // TableInfo values in onValidateSchema exactly, or the next open fails validation.
            public override fun createAllTables(connection: SQLiteConnection) {
                // Only id and balance are NOT NULL here. Note that balance is stored as TEXT in
                // cards but as INTEGER in deposits.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `cards` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cardNumber` TEXT, `depositNumber` TEXT, `customerFirstName` TEXT, `customerLastName` TEXT, `expireDate` TEXT, `issueDate` TEXT, `type` TEXT, `status` TEXT, `statusCause` TEXT, `otpActivated` INTEGER, `staticPinActivated` INTEGER, `epaymentStatus` TEXT, `balance` TEXT NOT NULL)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `deposits` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `depositNumber` TEXT, `iban` TEXT, `depositTitle` TEXT, `depositGroup` TEXT, `referenceCif` TEXT, `referenceCustomerName` TEXT, `depositType` INTEGER, `depositStatus` TEXT, `inaugurationDate` TEXT, `expireDate` TEXT, `balance` INTEGER, `blockedAmount` INTEGER, `availableBalance` INTEGER, `extraAvailableBalance` INTEGER, `minimumBalance` INTEGER, `maximumBalance` REAL, `currency` TEXT, `commercialDeposit` INTEGER, `jointAccount` INTEGER)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_number` TEXT NOT NULL, `mobile_number` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `fullname` TEXT NOT NULL, `birth_date` TEXT NOT NULL, `national_id` TEXT NOT NULL)")
                // contact_destination.contact_id below is not declared as a foreign key to this
                // table, so the schema itself does not stop a destination from naming a contact
                // that does not exist, nor delete destinations with their contact.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `contact` (`contact_id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`contact_id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `contact_destination` (`contact_destination_id` INTEGER NOT NULL, `contact_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `refNumber` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`contact_destination_id`))")
                // The favorite tables hold only the number, as primary key, so a given number can
                // appear at most once. No constraint ties these rows to cards or deposits.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_deposits` (`depositNumber` TEXT NOT NULL, PRIMARY KEY(`depositNumber`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_cards` (`cardNumber` TEXT NOT NULL, PRIMARY KEY(`cardNumber`))")
                // provider is the primary key, so each provider has at most one row and therefore
                // one category.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `services` (`provider` TEXT NOT NULL, `category` TEXT NOT NULL, `isPopular` INTEGER NOT NULL, PRIMARY KEY(`provider`))")
                // room_master_table stores the schema identity hash in one fixed row. INSERT OR
                // REPLACE overwrites that row instead of adding a second one, and the value must
                // stay equal to the first hash handed to the delegate.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0449844f9c6c85e7c766af12797906e4')")
            }

            // Drops the eight entity tables but not room_master_table. A table added to
            // createAllTables must also be listed here, or it survives a destructive reset with
            // its old data.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `cards`")
                connection.execSQL("DROP TABLE IF EXISTS `deposits`")
                connection.execSQL("DROP TABLE IF EXISTS `users`")
                connection.execSQL("DROP TABLE IF EXISTS `contact`")
                connection.execSQL("DROP TABLE IF EXISTS `contact_destination`")
                connection.execSQL("DROP TABLE IF EXISTS `favorite_deposits`")
                connection.execSQL("DROP TABLE IF EXISTS `favorite_cards`")
                connection.execSQL("DROP TABLE IF EXISTS `services`")
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            // Starts the invalidation tracker on every open, so observable queries are notified
            // when any of the tracked tables change.
            public override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            // Called before migrations run, so that FTS sync triggers are removed before tables
            // are altered.
            public override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Builds the expected TableInfo for each table and compares it with what
            // TableInfo.read finds in the open database, table by table in this order. At the
            // first mismatch it returns a failed result whose message carries an Expected and a
            // Found description, and the remaining tables are not checked. Success is reported
            // only after all eight tables match.
            public override fun onValidateSchema(connection: SQLiteConnection):
                    RoomOpenDelegate.ValidationResult {
                // Column arguments here are name, SQL type, notNull and primary key position. For
                // example, id is INTEGER, notNull true, position 1, mirroring `id INTEGER PRIMARY
                // KEY AUTOINCREMENT NOT NULL`, while every non-key column uses position 0.
                val _columnsCards: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsCards.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsCards.put("cardNumber", TableInfo.Column("cardNumber", "TEXT", false, 0,
                    null, 1))
                _columnsCards.put("depositNumber", TableInfo.Column("depositNumber", "TEXT", false,
                    0, null, 1))
                _columnsCards.put("customerFirstName", TableInfo.Column("customerFirstName", "TEXT",
                    false, 0, null, 1))
                _columnsCards.put("customerLastName", TableInfo.Column("customerLastName", "TEXT",
                    false, 0, null, 1))
                _columnsCards.put("expireDate", TableInfo.Column("expireDate", "TEXT", false, 0,
                    null, 1))
                _columnsCards.put("issueDate", TableInfo.Column("issueDate", "TEXT", false, 0, null,
                    1))
                _columnsCards.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
                _columnsCards.put("status", TableInfo.Column("status", "TEXT", false, 0, null, 1))
                _columnsCards.put("statusCause", TableInfo.Column("statusCause", "TEXT", false, 0,
                    null, 1))
                _columnsCards.put("otpActivated", TableInfo.Column("otpActivated", "INTEGER", false,
                    0, null, 1))
                _columnsCards.put("staticPinActivated", TableInfo.Column("staticPinActivated",
                    "INTEGER", false, 0, null, 1))
                _columnsCards.put("epaymentStatus", TableInfo.Column("epaymentStatus", "TEXT", false,
                    0, null, 1))
                // balance is the only non-key column of cards marked notNull, mirroring TEXT NOT
                // NULL in createAllTables. Changing one without the other makes every open fail at
                // this table.
                _columnsCards.put("balance", TableInfo.Column("balance", "TEXT", true, 0, null, 1))
                // Both sets stay empty, so the expected cards table has no foreign keys and no
                // indices. Adding either to the entity needs matching entries here and in
                // createAllTables.
                val _foreignKeysCards: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesCards: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoCards: TableInfo = TableInfo("cards", _columnsCards, _foreignKeysCards,
                    _indicesCards)
                // Reads the columns, foreign keys and indices that cards actually has on this
                // connection.
                val _existingCards: TableInfo = TableInfo.read(connection, "cards")
                // On a mismatch this returns at once, naming the table and its entity class
                // followed by both descriptions. trimMargin strips the leading | markers from the
                // message text.
                if (!_infoCards.equals(_existingCards)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |cards(co.calrato.data.model.card.CardEntity).
                            | Expected:
                            |""".trimMargin() + _infoCards + """
                            |
                            | Found:
                            |""".trimMargin() + _existingCards)
                }
                // deposits expects every column except id to be nullable. maximumBalance is the
                // only REAL column, while balance and the other amount columns are INTEGER.
                val _columnsDeposits: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsDeposits.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsDeposits.put("depositNumber", TableInfo.Column("depositNumber", "TEXT",
                    false, 0, null, 1))
                _columnsDeposits.put("iban", TableInfo.Column("iban", "TEXT", false, 0, null, 1))
                _columnsDeposits.put("depositTitle", TableInfo.Column("depositTitle", "TEXT", false,
                    0, null, 1))
                _columnsDeposits.put("depositGroup", TableInfo.Column("depositGroup", "TEXT", false,
                    0, null, 1))
                _columnsDeposits.put("referenceCif", TableInfo.Column("referenceCif", "TEXT", false,
                    0, null, 1))
                _columnsDeposits.put("referenceCustomerName",
                    TableInfo.Column("referenceCustomerName", "TEXT", false, 0, null, 1))
                _columnsDeposits.put("depositType", TableInfo.Column("depositType", "INTEGER", false,
                    0, null, 1))
                _columnsDeposits.put("depositStatus", TableInfo.Column("depositStatus", "TEXT",
                    false, 0, null, 1))
                _columnsDeposits.put("inaugurationDate",
                    TableInfo.Column("inaugurationDate", "TEXT", false, 0, null, 1))
                _columnsDeposits.put("expireDate", TableInfo.Column("expireDate", "TEXT", false, 0,
                    null, 1))
                _columnsDeposits.put("balance", TableInfo.Column("balance", "INTEGER", false, 0,
                    null, 1))
                _columnsDeposits.put("blockedAmount", TableInfo.Column("blockedAmount", "INTEGER",
                    false, 0, null, 1))
                _columnsDeposits.put("availableBalance",
                    TableInfo.Column("availableBalance", "INTEGER", false, 0, null, 1))
                _columnsDeposits.put("extraAvailableBalance",
                    TableInfo.Column("extraAvailableBalance", "INTEGER", false, 0, null, 1))
                _columnsDeposits.put("minimumBalance", TableInfo.Column("minimumBalance", "INTEGER",
                    false, 0, null, 1))
                _columnsDeposits.put("maximumBalance", TableInfo.Column("maximumBalance", "REAL",
                    false, 0, null, 1))
                _columnsDeposits.put("currency", TableInfo.Column("currency", "TEXT", false, 0, null,
                    1))
                _columnsDeposits.put("commercialDeposit",
                    TableInfo.Column("commercialDeposit", "INTEGER", false, 0, null, 1))
                _columnsDeposits.put("jointAccount", TableInfo.Column("jointAccount", "INTEGER",
                    false, 0, null, 1))
                val _foreignKeysDeposits: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesDeposits: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoDeposits: TableInfo = TableInfo("deposits", _columnsDeposits,
                    _foreignKeysDeposits, _indicesDeposits)
                // deposits is only read after cards matched, so a cards mismatch hides any
                // deposits problem until cards is corrected.
                val _existingDeposits: TableInfo = TableInfo.read(connection, "deposits")
                if (!_infoDeposits.equals(_existingDeposits)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |deposits(co.calrato.data.model.deposit.DepositEntity).
                            | Expected:
                            |""".trimMargin() + _infoDeposits + """
                            |
                            | Found:
                            |""".trimMargin() + _existingDeposits)
                }
                // users expects every column to be notNull, matching the NOT NULL on each column
                // in its CREATE TABLE. The keys here are the snake_case SQL column names.
                val _columnsUsers: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsUsers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsUsers.put("customer_number", TableInfo.Column("customer_number", "TEXT",
                    true, 0, null, 1))
                _columnsUsers.put("mobile_number", TableInfo.Column("mobile_number", "TEXT", true, 0,
                    null, 1))
                _columnsUsers.put("first_name", TableInfo.Column("first_name", "TEXT", true, 0, null,
                    1))
                _columnsUsers.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null,
                    1))
                _columnsUsers.put("fullname", TableInfo.Column("fullname", "TEXT", true, 0, null, 1))
                _columnsUsers.put("birth_date", TableInfo.Column("birth_date", "TEXT", true, 0, null,
                    1))
                _columnsUsers.put("national_id", TableInfo.Column("national_id", "TEXT", true, 0,
                    null, 1))
                val _foreignKeysUsers: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesUsers: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoUsers: TableInfo = TableInfo("users", _columnsUsers, _foreignKeysUsers,
                    _indicesUsers)
                val _existingUsers: TableInfo = TableInfo.read(connection, "users")
                if (!_infoUsers.equals(_existingUsers)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |users(co.calrato.data.model.UserEntity).
                            | Expected:
                            |""".trimMargin() + _infoUsers + """
                            |
                            | Found:
                            |""".trimMargin() + _existingUsers)
                }
                // contact_id is notNull with primary key position 1, mirroring PRIMARY
                // KEY(`contact_id`) in the table definition. name is the only other column.
                val _columnsContact: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsContact.put("contact_id", TableInfo.Column("contact_id", "INTEGER", true, 1,
                    null, 1))
                _columnsContact.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                val _foreignKeysContact: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesContact: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoContact: TableInfo = TableInfo("contact", _columnsContact,
                    _foreignKeysContact, _indicesContact)
                val _existingContact: TableInfo = TableInfo.read(connection, "contact")
                if (!_infoContact.equals(_existingContact)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |contact(co.calrato.data.model.contact.entity.ContactEntity).
                            | Expected:
                            |""".trimMargin() + _infoContact + """
                            |
                            | Found:
                            |""".trimMargin() + _existingContact)
                }
                // Here contact_id is a plain notNull column at position 0. The empty foreign key
                // set below means it is not expected to reference contact.
                val _columnsContactDestination: MutableMap<String, TableInfo.Column> =
                        LinkedHashMap()
                _columnsContactDestination.put("contact_destination_id",
                    TableInfo.Column("contact_destination_id", "INTEGER", true, 1, null, 1))
                _columnsContactDestination.put("contact_id", TableInfo.Column("contact_id",
                    "INTEGER", true, 0, null, 1))
                _columnsContactDestination.put("title", TableInfo.Column("title", "TEXT", true, 0,
                    null, 1))
                _columnsContactDestination.put("refNumber", TableInfo.Column("refNumber", "TEXT",
                    true, 0, null, 1))
                _columnsContactDestination.put("type", TableInfo.Column("type", "TEXT", true, 0,
                    null, 1))
                val _foreignKeysContactDestination: MutableSet<TableInfo.ForeignKey> =
                        LinkedHashSet()
                val _indicesContactDestination: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoContactDestination: TableInfo = TableInfo("contact_destination",
                    _columnsContactDestination, _foreignKeysContactDestination,
                    _indicesContactDestination)
                val _existingContactDestination: TableInfo = TableInfo.read(connection,
                    "contact_destination")
                if (!_infoContactDestination.equals(_existingContactDestination)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |contact_destination(co.calrato.data.model.contact.entity.ContactDestinationEntity).
                            | Expected:
                            |""".trimMargin() + _infoContactDestination + """
                            |
                            | Found:
                            |""".trimMargin() + _existingContactDestination)
                }
                // Each favorite table is expected to have a single TEXT column that is both
                // notNull and primary key position 1, so any extra column in the database fails
                // the check.
                val _columnsFavoriteDeposits: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsFavoriteDeposits.put("depositNumber", TableInfo.Column("depositNumber",
                    "TEXT", true, 1, null, 1))
                val _foreignKeysFavoriteDeposits: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesFavoriteDeposits: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoFavoriteDeposits: TableInfo = TableInfo("favorite_deposits",
                    _columnsFavoriteDeposits, _foreignKeysFavoriteDeposits,
                    _indicesFavoriteDeposits)
                val _existingFavoriteDeposits: TableInfo = TableInfo.read(connection,
                    "favorite_deposits")
                if (!_infoFavoriteDeposits.equals(_existingFavoriteDeposits)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |favorite_deposits(co.calrato.data.model.deposit.FavoriteDepositEntity).
                            | Expected:
                            |""".trimMargin() + _infoFavoriteDeposits + """
                            |
                            | Found:
                            |""".trimMargin() + _existingFavoriteDeposits)
                }
                val _columnsFavoriteCards: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsFavoriteCards.put("cardNumber", TableInfo.Column("cardNumber", "TEXT", true,
                    1, null, 1))
                val _foreignKeysFavoriteCards: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesFavoriteCards: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoFavoriteCards: TableInfo = TableInfo("favorite_cards",
                    _columnsFavoriteCards, _foreignKeysFavoriteCards, _indicesFavoriteCards)
                val _existingFavoriteCards: TableInfo = TableInfo.read(connection, "favorite_cards")
                if (!_infoFavoriteCards.equals(_existingFavoriteCards)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |favorite_cards(co.calrato.data.model.card.FavoriteCardEntity).
                            | Expected:
                            |""".trimMargin() + _infoFavoriteCards + """
                            |
                            | Found:
                            |""".trimMargin() + _existingFavoriteCards)
                }
                // services expects provider as the key, with category and isPopular as notNull
                // non-key columns, as in its CREATE TABLE.
                val _columnsServices: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsServices.put("provider", TableInfo.Column("provider", "TEXT", true, 1, null,
                    1))
                _columnsServices.put("category", TableInfo.Column("category", "TEXT", true, 0, null,
                    1))
                _columnsServices.put("isPopular", TableInfo.Column("isPopular", "INTEGER", true, 0,
                    null, 1))
                val _foreignKeysServices: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
                val _indicesServices: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoServices: TableInfo = TableInfo("services", _columnsServices,
                    _foreignKeysServices, _indicesServices)
                val _existingServices: TableInfo = TableInfo.read(connection, "services")
                if (!_infoServices.equals(_existingServices)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |services(co.calrato.data.model.services.ServiceEntity).
                            | Expected:
                            |""".trimMargin() + _infoServices + """
                            |
                            | Found:
                            |""".trimMargin() + _existingServices)
                }
                // Reached only when all eight tables matched. A null message means there is no
                // error text.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    /**
     * No shadow tables or views are mapped, so the tracker watches exactly the eight named tables.
     * A table left out of this list would not notify observers when it changes.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap()
        val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap()
        return InvalidationTracker(this as RoomDatabase, _shadowTablesMap, _viewTables, "cards",
            "deposits", "users", "contact", "contact_destination", "favorite_deposits",
            "favorite_cards", "services")
    }

    /**
     * Deletes the rows of the eight listed tables. The false argument tells performClear there are
     * no foreign keys to defer, which fits the empty foreign key sets checked above.
     */
    public override fun clearAllTables() {
        super.performClear(false, "cards", "deposits", "users", "contact", "contact_destination",
            "favorite_deposits", "favorite_cards", "services")
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports as required, so
     * that the converters can be checked when the database is built.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        _typeConvertersMap.put(CardDao::class, CardDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(DepositDao::class, DepositDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(UserDao::class, UserDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ContactDao::class, ContactDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FavoriteDepositsDao::class,
            FavoriteDepositsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FavoriteCardsDao::class,
            FavoriteCardsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ServiceDao::class, ServiceDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
        return _autoMigrationSpecsSet
    }

    /**
     * Ignores the given spec map and returns no migrations, because no automatic migration is
     * declared for this database.
     */
    public override
            fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList()
        return _autoMigrations
    }

    /**
     * Each accessor returns the lazily created instance, so repeated calls on one database return
     * the same DAO object.
     */
    public override fun cardDao(): CardDao = _cardDao.value

    public override fun depositDao(): DepositDao = _depositDao.value

    public override fun userDao(): UserDao = _userDao.value

    public override fun contactDao(): ContactDao = _contactDao.value

    public override fun favoriteDepositsDao(): FavoriteDepositsDao = _favoriteDepositsDao.value

    public override fun favoriteCardDao(): FavoriteCardsDao = _favoriteCardsDao.value

    public override fun servicesDao(): ServiceDao = _serviceDao.value
}
