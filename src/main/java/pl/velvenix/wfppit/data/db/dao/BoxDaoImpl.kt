/*
 * Stores boxes and their payment instruments in the box and payment_instrument tables, and reads
 * boxes back either alone or joined to their instruments. Every write and query goes through
 * performSuspending or performInTransactionSuspending on the shared database, using adapters built
 * once in init. A box-with-instruments read takes two steps: readBoxesWithPaymentInstruments
 * gathers the box keys from the box query, and populatePaymentInstruments loads every matching
 * instrument with one IN query. The box rows are then paired with their lists. getBoxes runs
 * nothing itself; it hands a bound query to a paging source. bindPaymentInstrument fixes the
 * 23-column order that the instrument insert and update share.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomRawQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.distribution.entity.BoxEntity
import app.distribution.entity.BoxWithPaymentInstruments
import app.distribution.entity.PaymentInstrumentEntity
import pl.velvenix.wfppit.data.db.PITDatabase_Impl
import pl.velvenix.wfppit.data.db.dao.InstrumentPagingSource as BoxQueryResult
import pl.velvenix.wfppit.domain.model.Custodianship

/**
 * Implements BoxDao on the generated database; the three adapters are created once in init and
 * reused by every call that writes through them.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
public class BoxDaoImpl(
    __db: PITDatabase_Impl,
) : BoxDao() {
    /**
     * The database every operation runs against; performSuspending and
     * performInTransactionSuspending take it to obtain a connection.
     */
    val __db: PITDatabase_Impl

    /**
     * Used by insertPIs; with INSERT OR REPLACE, an instrument that conflicts with an existing row
     * replaces that row instead of failing.
     */
    val insertAdapterOfPaymentInstrumentEntity: EntityInsertAdapter<PaymentInstrumentEntity>

    /**
     * Used by insertBox, also with INSERT OR REPLACE, so a box that conflicts with an existing row
     * overwrites it.
     */
    val insertAdapterOfBoxEntity: EntityInsertAdapter<BoxEntity>

    /**
     * Used by updatePIs; each entity becomes one UPDATE matched on its id.
     */
    val updateAdapterOfPaymentInstrumentEntity: EntityDeleteOrUpdateAdapter<PaymentInstrumentEntity>

    init {
        this.__db = __db
        this.insertAdapterOfPaymentInstrumentEntity = object : EntityInsertAdapter<PaymentInstrumentEntity>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `payment_instrument` (`id`,`barcode`,`siteId`,`scopecardNumber`,`boxKey`,`boxTab`,`boxNumber`,`boxOldNumber`,`currentStatus`,`type`,`subType`,`sequence`,`lastNumberDigits`,`householdId`,`householdName`,`cardPhoneNumber`,`custodianshipFromUserName`,`custodianshipFromOfficeId`,`custodianshipFromUserId`,`createdAt`,`status`,`action`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Delegates so that the insert and the update bind the same 23 columns in the same
            // order.
            override fun bind(statement: SQLiteStatement, entity: PaymentInstrumentEntity) =
                bindPaymentInstrument(statement, entity)
        }
        this.insertAdapterOfBoxEntity = object : EntityInsertAdapter<BoxEntity>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `box` (`key`,`id`,`number`,`oldNumber`,`boxTab`,`lastFromOfficeId`,`lastToOfficeId`,`lastActionDate`,`subType`) VALUES (?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: BoxEntity) {
                // The values follow the column list, and i + 1 turns the zero-based list index
                // into SQLite's one-based parameter index: key goes to 1 and subType to 9.
                listOf(entity.key, entity.id, entity.number, entity.oldNumber, entity.boxTab, entity.lastFromOfficeId,
                    entity.lastToOfficeId, entity.lastActionDate, entity.subType).forEachIndexed { i, value ->
                    if (value == null) statement.bindNull(i + 1) else statement.bindText(i + 1, value)
                }
            }
        }
        // The 23 SET columns, then the id again for the WHERE clause.
        this.updateAdapterOfPaymentInstrumentEntity = object : EntityDeleteOrUpdateAdapter<PaymentInstrumentEntity>() {
            // UPDATE OR ABORT makes a constraint conflict abort the statement and throw, rather
            // than replace anything.
            override fun createQuery(): String =
                "UPDATE OR ABORT `payment_instrument` SET `id` = ?,`barcode` = ?,`siteId` = ?,`scopecardNumber` = ?,`boxKey` = ?,`boxTab` = ?,`boxNumber` = ?,`boxOldNumber` = ?,`currentStatus` = ?,`type` = ?,`subType` = ?,`sequence` = ?,`lastNumberDigits` = ?,`householdId` = ?,`householdName` = ?,`cardPhoneNumber` = ?,`custodianshipFromUserName` = ?,`custodianshipFromOfficeId` = ?,`custodianshipFromUserId` = ?,`createdAt` = ?,`status` = ?,`action` = ?,`description` = ? WHERE `id` = ?"

            override fun bind(statement: SQLiteStatement, entity: PaymentInstrumentEntity) {
                bindPaymentInstrument(statement, entity)
                // WHERE uses the entity's own id, and SET rebinds that same id, so the row keeps
                // its id; an entity with no stored row updates nothing.
                statement.bindText(24, entity.id)
            }
        }
    }

    /**
     * Runs on a writable connection inside a transaction (isReadOnly false, inTransaction true),
     * so a failure part way leaves none of the list inserted.
     */
    public override suspend fun insertPIs(pis: List<PaymentInstrumentEntity>) {
        return performSuspending(
            __db,
            false,
            true,
        ) { _connection ->
            insertAdapterOfPaymentInstrumentEntity.insert(_connection, pis)
        }
    }

    /**
     * Writes only the box row; its instruments go in separately, through insertPIs or addWithPIs.
     */
    public override suspend fun insertBox(box: BoxEntity) {
        return performSuspending(
            __db,
            false,
            true,
        ) { _connection ->
            insertAdapterOfBoxEntity.insert(_connection, box)
        }
    }

    /**
     * Runs BoxDao's own addWithPIs inside one transaction, so everything it writes for all the
     * boxes commits together or rolls back together.
     */
    public override suspend fun addWithPIs(boxes: List<BoxWithPaymentInstruments>) {
        return performInTransactionSuspending(__db) {
            super@BoxDaoImpl.addWithPIs(boxes)
        }
    }

    /**
     * handleMultiple runs the id-matched UPDATE once per entity, all within one write transaction.
     */
    public override suspend fun updatePIs(pis: List<PaymentInstrumentEntity>) {
        return performSuspending(
            __db,
            false,
            true,
        ) { _connection ->
            updateAdapterOfPaymentInstrumentEntity.handleMultiple(_connection, pis)
        }
    }

    /**
     * A single query, so it reads without a transaction; instruments are not loaded here.
     */
    public override suspend fun getAll(): List<BoxEntity> {
        return performSuspending(__db, true, false) { _connection ->
            val _sql: String = "SELECT * FROM box"
            // use closes the statement even when reading a row throws.
            _connection.prepare(_sql).use { _stmt ->
                val _result: MutableList<BoxEntity> = mutableListOf<BoxEntity>()
                while (_stmt.step()) {
                    _result.add(readBox(_stmt))
                }
                _result
            }
        }
    }

    /**
     * DELETE with no WHERE removes every box row in one statement, inside a write transaction.
     */
    public override suspend fun deleteAll() {
        return performSuspending(
            __db,
            false,
            true,
        ) { _connection ->
            val _sql: String = "DELETE FROM box"
            _connection.prepare(_sql).use { _stmt -> _stmt.step() }
        }
    }

    /**
     * Returns the boxes on a tab whose subType is in subTypes, each with its instruments. The SQL
     * is built before the transaction because its placeholder count depends on subTypes.size: with
     * two sub types the clause ends in IN (?,?).
     */
    public override suspend fun getByTab(boxTab: String, subTypes: ArrayList<String>):
            List<BoxWithPaymentInstruments> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM box WHERE boxTab = ? AND subType IN (")
        val _inputSize: Int = subTypes.size
        // appendPlaceholders writes one comma-separated ? per sub type.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // Reads in a transaction (true, true) so that the box query and the follow-up instrument
        // query see the same data.
        return performSuspending(__db, true, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, boxTab)
                // The sub types follow boxTab, so with two sub types they take indexes 2 and 3.
                _argIndex = 2
                for (_item: String? in subTypes) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _item)
                    }
                    _argIndex++
                }
                // The statement is bound but not yet stepped, which
                // readBoxesWithPaymentInstruments needs because it walks the rows twice.
                readBoxesWithPaymentInstruments(_connection, _stmt)
            }
        }
    }

    /**
     * Works like getByTab with number as an extra filter, and returns the first matching box or
     * null.
     */
    public override suspend fun getByTabAndNumber(
        boxTab: String,
        number: String,
        subTypes: ArrayList<String>,
    ): BoxWithPaymentInstruments? {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM box WHERE boxTab = ? AND number = ? AND subType IN (")
        val _inputSize: Int = subTypes.size
        appendPlaceholders(_stringBuilder, _inputSize)
        // LIMIT 1 keeps at most one box row, so firstOrNull below returns that box, or null when
        // nothing matches.
        _stringBuilder.append(") COLLATE NOCASE LIMIT 1")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, true, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, boxTab)
                _argIndex = 2
                _stmt.bindText(_argIndex, number)
                // Here the sub types start at index 3, after boxTab and number.
                _argIndex = 3
                for (_item: String? in subTypes) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _item)
                    }
                    _argIndex++
                }
                readBoxesWithPaymentInstruments(_connection, _stmt).firstOrNull()
            }
        }
    }

    /**
     * Builds the query and its binding without touching the database; the returned paging source
     * reads the rows later.
     */
    public override fun getBoxes(
        boxTab: String,
        alternativeBoxTab: String,
        subTypes: ArrayList<String>,
    ): BoxQueryResult {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM box WHERE subType IN (")
        val _inputSize: Int = subTypes.size
        appendPlaceholders(_stringBuilder, _inputSize)
        // Unlike getByTab, the sub types come first in this SQL, so the two tab arguments are
        // bound after them.
        _stringBuilder.append(") AND (boxTab = ").append("?").append(" OR boxTab = ")
        val _sql: String = _stringBuilder.append("?")
            .append(") ORDER BY DATE(box.lastActionDate) DESC, number DESC")
            .toString()
        // The lambda is kept in the RoomRawQuery and runs when the query executes, so it binds
        // whatever subTypes holds at that time; the size must still equal _inputSize for the
        // indexes to line up.
        val _statement: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
            var _argIndex: Int = 1
            for (_item: String? in subTypes) {
                if (_item == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _item)
                }
                _argIndex++
            }
            // With three sub types, they fill indexes 1 to 3, boxTab goes to 4 and
            // alternativeBoxTab to 5.
            _argIndex = 1 + _inputSize
            _stmt.bindText(_argIndex, boxTab)
            _argIndex = 2 + _inputSize
            _stmt.bindText(_argIndex, alternativeBoxTab)
        }
        // Both table names go to the paging source as the tables it observes, so instrument
        // changes are covered as well as box changes.
        val _observedTableNames: Array<String> = arrayOf("payment_instrument", "box")
        val _database: PITDatabase_Impl = __db
        return BoxQueryResult(this, _statement, _database, *_observedTableNames)
    }

    /**
     * Expects a statement that is bound but not stepped. The first pass collects the distinct box
     * keys. reset then rewinds to the first row and keeps the bindings, and the instruments for
     * all keys are loaded at once. The second pass builds one result per box row. Example: rows
     * with keys A, B, A give the map {A, B} and three results, and both A results share one list.
     */
    fun readBoxesWithPaymentInstruments(
        _connection: SQLiteConnection,
        _stmt: SQLiteStatement,
    ): List<BoxWithPaymentInstruments> {
        // key is required; getColumnIndexOrThrow throws if the query did not return it.
        val _cursorIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _collectionPaymentInstruments: ArrayMap<String, ArrayList<PaymentInstrumentEntity>> =
                ArrayMap<String, ArrayList<PaymentInstrumentEntity>>()
        while (_stmt.step()) {
            val _tmpKey: String = _stmt.getText(_cursorIndexOfKey)
            // A repeated key is stored only once, so the IN list built later has no duplicates.
            if (!_collectionPaymentInstruments.containsKey(_tmpKey)) {
                _collectionPaymentInstruments.put(_tmpKey, ArrayList<PaymentInstrumentEntity>())
            }
        }
        _stmt.reset()
        populatePaymentInstruments(_connection, _collectionPaymentInstruments)
        val _result: MutableList<BoxWithPaymentInstruments> = mutableListOf<BoxWithPaymentInstruments>()
        while (_stmt.step()) {
            val _tmpBox: BoxEntity = readBox(_stmt)
            val _tmpPaymentInstruments: ArrayList<PaymentInstrumentEntity> =
                    _collectionPaymentInstruments.get(_stmt.getText(_cursorIndexOfKey))
                        ?: ArrayList<PaymentInstrumentEntity>()
            _result.add(BoxWithPaymentInstruments(_tmpBox, _tmpPaymentInstruments))
        }
        return _result
    }

    /**
     * Appends to each list in _map the instruments whose boxKey equals that list's key. The keys
     * are box keys, and the lists are filled, not replaced.
     */
    fun populatePaymentInstruments(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, ArrayList<PaymentInstrumentEntity>>,
    ) {
        val _keySet: Set<String> = _map.keys
        if (_map.isEmpty()) {
            return
        }
        // Larger key sets are fetched in chunks to stay within SQLite's variable limit.
        if (_map.size > 999) {
            // recursiveFetchArrayMap splits the map into smaller maps and runs this method on each
            // of them.
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                populatePaymentInstruments(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // The columns are named explicitly so that the fixed indexes below match. They are the
        // same 23 columns, in the same order, that bindPaymentInstrument binds.
        _stringBuilder.append("SELECT `id`,`barcode`,`siteId`,`scopecardNumber`,`boxKey`,`boxTab`,`boxNumber`,`boxOldNumber`,`currentStatus`,`type`,`subType`,`sequence`,`lastNumberDigits`,`householdId`,`householdName`,`cardPhoneNumber`,`custodianshipFromUserName`,`custodianshipFromOfficeId`,`custodianshipFromUserId`,`createdAt`,`status`,`action`,`description` FROM `payment_instrument` WHERE `boxKey` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Keys are bound in keySet order. Any order works, because rows are matched back to their
        // list by boxKey and not by position.
        for (_item: String? in _keySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _item)
            }
            _argIndex++
        }
        // finally closes the statement on every exit from here on, including the early return and
        // a thrown error.
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "boxKey")
            // -1 means the result has no boxKey column, and every list stays empty.
            if (_itemKeyIndex == -1) {
                return
            }
            // These are the zero-based positions from the SELECT above: id is 0 and description is
            // 22.
            val _cursorIndexOfId: Int = 0
            val _cursorIndexOfBarcode: Int = 1
            val _cursorIndexOfSiteId: Int = 2
            val _cursorIndexOfScopecardNumber: Int = 3
            val _cursorIndexOfBoxKey: Int = 4
            val _cursorIndexOfBoxTab: Int = 5
            val _cursorIndexOfBoxNumber: Int = 6
            val _cursorIndexOfBoxOldNumber: Int = 7
            val _cursorIndexOfCurrentStatus: Int = 8
            val _cursorIndexOfType: Int = 9
            val _cursorIndexOfSubType: Int = 10
            val _cursorIndexOfSequence: Int = 11
            val _cursorIndexOfLastNumberDigits: Int = 12
            val _cursorIndexOfHouseholdId: Int = 13
            val _cursorIndexOfHouseholdName: Int = 14
            val _cursorIndexOfCardPhoneNumber: Int = 15
            val _cursorIndexOfCustodianshipFromUserName: Int = 16
            val _cursorIndexOfCustodianshipFromOfficeId: Int = 17
            val _cursorIndexOfCustodianshipFromUserId: Int = 18
            val _cursorIndexOfCreatedAt: Int = 19
            val _cursorIndexOfStatus: Int = 20
            val _cursorIndexOfAction: Int = 21
            val _cursorIndexOfDescription: Int = 22
            // Each row is one instrument, and its boxKey picks the list it joins.
            while (_stmt.step()) {
                val _tmpKey: String?
                if (_stmt.isNull(_itemKeyIndex)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _stmt.getText(_itemKeyIndex)
                }
                // An instrument with no boxKey, or with a key that is not in this map, is skipped.
                if (_tmpKey == null) {
                    continue
                }
                val _tmpRelation: ArrayList<PaymentInstrumentEntity>? = _map.get(_tmpKey)
                _tmpRelation ?: continue
                val _temp: PaymentInstrumentEntity
                val _tmpId: String?
                if (_stmt.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                }
                val _tmpBarcode: String?
                if (_stmt.isNull(_cursorIndexOfBarcode)) {
                    _tmpBarcode = null
                } else {
                    _tmpBarcode = _stmt.getText(_cursorIndexOfBarcode)
                }
                val _tmpSiteId: String?
                if (_stmt.isNull(_cursorIndexOfSiteId)) {
                    _tmpSiteId = null
                } else {
                    _tmpSiteId = _stmt.getText(_cursorIndexOfSiteId)
                }
                val _tmpScopecardNumber: String?
                if (_stmt.isNull(_cursorIndexOfScopecardNumber)) {
                    _tmpScopecardNumber = null
                } else {
                    _tmpScopecardNumber = _stmt.getText(_cursorIndexOfScopecardNumber)
                }
                val _tmpBoxKey: String?
                if (_stmt.isNull(_cursorIndexOfBoxKey)) {
                    _tmpBoxKey = null
                } else {
                    _tmpBoxKey = _stmt.getText(_cursorIndexOfBoxKey)
                }
                val _tmpBoxTab: String?
                if (_stmt.isNull(_cursorIndexOfBoxTab)) {
                    _tmpBoxTab = null
                } else {
                    _tmpBoxTab = _stmt.getText(_cursorIndexOfBoxTab)
                }
                val _tmpBoxNumber: String?
                if (_stmt.isNull(_cursorIndexOfBoxNumber)) {
                    _tmpBoxNumber = null
                } else {
                    _tmpBoxNumber = _stmt.getText(_cursorIndexOfBoxNumber)
                }
                val _tmpBoxOldNumber: String?
                if (_stmt.isNull(_cursorIndexOfBoxOldNumber)) {
                    _tmpBoxOldNumber = null
                } else {
                    _tmpBoxOldNumber = _stmt.getText(_cursorIndexOfBoxOldNumber)
                }
                val _tmpCurrentStatus: String?
                if (_stmt.isNull(_cursorIndexOfCurrentStatus)) {
                    _tmpCurrentStatus = null
                } else {
                    _tmpCurrentStatus = _stmt.getText(_cursorIndexOfCurrentStatus)
                }
                val _tmpType: String?
                if (_stmt.isNull(_cursorIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _stmt.getText(_cursorIndexOfType)
                }
                val _tmpSubType: String?
                if (_stmt.isNull(_cursorIndexOfSubType)) {
                    _tmpSubType = null
                } else {
                    _tmpSubType = _stmt.getText(_cursorIndexOfSubType)
                }
                val _tmpSequence: String?
                if (_stmt.isNull(_cursorIndexOfSequence)) {
                    _tmpSequence = null
                } else {
                    _tmpSequence = _stmt.getText(_cursorIndexOfSequence)
                }
                val _tmpLastNumberDigits: String?
                if (_stmt.isNull(_cursorIndexOfLastNumberDigits)) {
                    _tmpLastNumberDigits = null
                } else {
                    _tmpLastNumberDigits = _stmt.getText(_cursorIndexOfLastNumberDigits)
                }
                val _tmpHouseholdId: String?
                if (_stmt.isNull(_cursorIndexOfHouseholdId)) {
                    _tmpHouseholdId = null
                } else {
                    _tmpHouseholdId = _stmt.getText(_cursorIndexOfHouseholdId)
                }
                val _tmpHouseholdName: String?
                if (_stmt.isNull(_cursorIndexOfHouseholdName)) {
                    _tmpHouseholdName = null
                } else {
                    _tmpHouseholdName = _stmt.getText(_cursorIndexOfHouseholdName)
                }
                val _tmpCardPhoneNumber: String?
                if (_stmt.isNull(_cursorIndexOfCardPhoneNumber)) {
                    _tmpCardPhoneNumber = null
                } else {
                    _tmpCardPhoneNumber = _stmt.getText(_cursorIndexOfCardPhoneNumber)
                }
                // Custodianship is null only when all seven of its columns are NULL. A single
                // non-null column, for example status, gives a Custodianship whose other six
                // fields are null.
                val _tmpCustodianship: Custodianship?
                if (_stmt.isNull(_cursorIndexOfCustodianshipFromUserName) &&
                        _stmt.isNull(_cursorIndexOfCustodianshipFromOfficeId) &&
                        _stmt.isNull(_cursorIndexOfCustodianshipFromUserId) &&
                        _stmt.isNull(_cursorIndexOfCreatedAt) &&
                        _stmt.isNull(_cursorIndexOfStatus) &&
                        _stmt.isNull(_cursorIndexOfAction) &&
                        _stmt.isNull(_cursorIndexOfDescription)) {
                    _tmpCustodianship = null
                } else {
                    val _tmpFromUserName: String?
                    if (_stmt.isNull(_cursorIndexOfCustodianshipFromUserName)) {
                        _tmpFromUserName = null
                    } else {
                        _tmpFromUserName = _stmt.getText(_cursorIndexOfCustodianshipFromUserName)
                    }
                    val _tmpFromOfficeId: String?
                    if (_stmt.isNull(_cursorIndexOfCustodianshipFromOfficeId)) {
                        _tmpFromOfficeId = null
                    } else {
                        _tmpFromOfficeId = _stmt.getText(_cursorIndexOfCustodianshipFromOfficeId)
                    }
                    val _tmpFromUserId: String?
                    if (_stmt.isNull(_cursorIndexOfCustodianshipFromUserId)) {
                        _tmpFromUserId = null
                    } else {
                        _tmpFromUserId = _stmt.getText(_cursorIndexOfCustodianshipFromUserId)
                    }
                    val _tmpCreatedAt: String?
                    if (_stmt.isNull(_cursorIndexOfCreatedAt)) {
                        _tmpCreatedAt = null
                    } else {
                        _tmpCreatedAt = _stmt.getText(_cursorIndexOfCreatedAt)
                    }
                    val _tmpStatus: String?
                    if (_stmt.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _stmt.getText(_cursorIndexOfStatus)
                    }
                    val _tmpAction: String?
                    if (_stmt.isNull(_cursorIndexOfAction)) {
                        _tmpAction = null
                    } else {
                        _tmpAction = _stmt.getText(_cursorIndexOfAction)
                    }
                    val _tmpDescription: String?
                    if (_stmt.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_cursorIndexOfDescription)
                    }
                    _tmpCustodianship = Custodianship(
                        _tmpFromUserName,
                        _tmpFromOfficeId,
                        _tmpFromUserId,
                        _tmpCreatedAt,
                        _tmpStatus,
                        _tmpAction,
                        _tmpDescription,
                    )
                }
                // id, barcode and siteId are asserted non-null, so a NULL in any of them throws a
                // NullPointerException and ends the whole read.
                _temp = PaymentInstrumentEntity(
                    _tmpId!!,
                    _tmpBarcode!!,
                    _tmpSiteId!!,
                    _tmpScopecardNumber,
                    _tmpBoxKey,
                    _tmpBoxTab,
                    _tmpBoxNumber,
                    _tmpBoxOldNumber,
                    _tmpCurrentStatus,
                    _tmpType,
                    _tmpSubType,
                    _tmpSequence,
                    _tmpLastNumberDigits,
                    _tmpHouseholdId,
                    _tmpHouseholdName,
                    _tmpCardPhoneNumber,
                    _tmpCustodianship,
                )
                // Appends to the list shared with readBoxesWithPaymentInstruments, which is how
                // the box results receive their instruments.
                _tmpRelation.add(_temp)
            }
        } finally {
            _stmt.close()
        }
    }

    private companion object {
        /**
         * Maps the current box row by column name and looks up each index on every call. key, id
         * and number are read without a NULL check; the other six fields become null when their
         * column is NULL.
         */
        @JvmStatic
        private fun readBox(_stmt: SQLiteStatement): BoxEntity {
            fun text(name: String): String? = getColumnIndexOrThrow(_stmt, name).let { if (_stmt.isNull(it)) null else _stmt.getText(it) }
            return BoxEntity(
                key = _stmt.getText(getColumnIndexOrThrow(_stmt, "key")),
                id = _stmt.getText(getColumnIndexOrThrow(_stmt, "id")),
                number = _stmt.getText(getColumnIndexOrThrow(_stmt, "number")),
                oldNumber = text("oldNumber"),
                boxTab = text("boxTab"),
                lastFromOfficeId = text("lastFromOfficeId"),
                lastToOfficeId = text("lastToOfficeId"),
                lastActionDate = text("lastActionDate"),
                subType = text("subType"),
            )
        }
    }
}

/**
 * Binds every payment_instrument column of [entity] from index 1, in table order; the
 * custodianship columns are NULL when it has none.
 */
internal fun bindPaymentInstrument(statement: SQLiteStatement, entity: PaymentInstrumentEntity) {
    // Binds NULL for a null value, because bindText takes only non-null text.
    fun text(index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindText(index, value)
    }
    text(1, entity.id)
    text(2, entity.barcode)
    text(3, entity.siteId)
    text(4, entity.scopecardNumber)
    text(5, entity.boxKey)
    text(6, entity.boxTab)
    text(7, entity.boxNumber)
    text(8, entity.boxOldNumber)
    text(9, entity.currentStatus)
    text(10, entity.type)
    text(11, entity.subType)
    text(12, entity.sequence)
    text(13, entity.lastNumberDigits)
    text(14, entity.householdId)
    text(15, entity.householdName)
    text(16, entity.cardPhoneNumber)
    // Binding indexes 17 to 23 hold the custodianship fields; they match the zero-based read
    // indexes 16 to 22 in populatePaymentInstruments. With no custodianship, all seven are NULL.
    val custodianship = entity.lastCustodianship
    text(17, custodianship?.fromUserName)
    text(18, custodianship?.fromOfficeId)
    text(19, custodianship?.fromUserId)
    text(20, custodianship?.createdAt)
    text(21, custodianship?.status)
    text(22, custodianship?.action)
    text(23, custodianship?.description)
}

/**
 * Maps the current row of a payment_instrument query; columns are found by name.
 */
internal fun readPaymentInstrument(_stmt: SQLiteStatement): PaymentInstrumentEntity {
    // Finds each column by name on every call, so it works with any column order, such as SELECT
    // *, and throws if a column is absent.
    fun text(name: String): String? = getColumnIndexOrThrow(_stmt, name).let { if (_stmt.isNull(it)) null else _stmt.getText(it) }
    val _tmpFromUserName = text("custodianshipFromUserName")
    val _tmpFromOfficeId = text("custodianshipFromOfficeId")
    val _tmpFromUserId = text("custodianshipFromUserId")
    val _tmpCreatedAt = text("createdAt")
    val _tmpStatus = text("status")
    val _tmpAction = text("action")
    val _tmpDescription = text("description")
    // Custodianship is null only when all seven custodianship columns are null.
    val _tmpCustodianship: Custodianship? =
        if (_tmpFromUserName == null && _tmpFromOfficeId == null && _tmpFromUserId == null && _tmpCreatedAt == null &&
                _tmpStatus == null && _tmpAction == null && _tmpDescription == null) {
            null
        } else {
            Custodianship(_tmpFromUserName, _tmpFromOfficeId, _tmpFromUserId, _tmpCreatedAt, _tmpStatus, _tmpAction,
                _tmpDescription)
        }
    // id, barcode and siteId must be present; a NULL in any of them throws.
    return PaymentInstrumentEntity(
        text("id")!!,
        text("barcode")!!,
        text("siteId")!!,
        text("scopecardNumber"),
        text("boxKey"),
        text("boxTab"),
        text("boxNumber"),
        text("boxOldNumber"),
        text("currentStatus"),
        text("type"),
        text("subType"),
        text("sequence"),
        text("lastNumberDigits"),
        text("householdId"),
        text("householdName"),
        text("cardPhoneNumber"),
        _tmpCustodianship,
    )
}
