/*
 * Stores and reads disbursement transactions together with the beneficiaries linked to each, on
 * connections from Room's performSuspending. Writes turn domain transactions into entities and
 * bind them by position through the adapter fields. Enums are written as text by the companion
 * converters, and dates as epoch milliseconds. Reads go through queryTransactions, which walks its
 * statement twice: it gathers transaction ids, lets populateBeneficiaries fill each id's list from
 * the cross ref join, then builds the results. The text the ToString converters write is the text
 * that the FromString converters and the state filter in getTransactionsByNameAndDate expect back.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.database.schema.DateConverter
import app.distribution.entity.BeneficiaryTransactionCrossRef
import app.distribution.entity.DisbursementBeneficiaryEntity
import app.distribution.entity.DisbursementTransactionEntity
import app.distribution.entity.DisbursementTransactionWithBeneficiaries
import app.distribution.model4.DisbursementTransaction
import app.distribution.model4.DisbursementTransaction as TransactionStateEntity
import java.util.ArrayList
import java.util.Date
import pl.velvenix.wfppit.data.db.PITDatabase_Impl
import pl.velvenix.wfppit.domain.model.Status
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.domain.model.TransactionVariant

/**
 * Disbursement transactions, their beneficiaries and the cross ref linking them. Its companion also
 * converts the Status, TransactionVariant and TransactionState enums to and from text.
 */
public class DisbursementTransactionDaoImpl(
    @JvmField
    public val database: PITDatabase_Impl,
) : DisbursementTransactionDao {
    /**
     * INSERT OR REPLACE overwrites a stored row that clashes on a unique key instead of failing.
     * bindTransaction fills the ten placeholders.
     */
    @JvmField
    public val transactionInsertAdapter: EntityInsertAdapter<DisbursementTransactionEntity> = object : EntityInsertAdapter<DisbursementTransactionEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `disbursement_transaction` (`transactionId`,`tokenId`,`variant`,`allowances`,`householdSize`,`householdChildren`,`state`,`lnsStatus`,`cyclePeriodFrom`,`cyclePeriodTo`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: DisbursementTransactionEntity) = bindTransaction(statement, entity)
    }

    // Ten SET columns, then the transactionId again for the WHERE clause.
    @JvmField
    public val transactionUpdateAdapter: EntityDeleteOrUpdateAdapter<DisbursementTransactionEntity> = object : EntityDeleteOrUpdateAdapter<DisbursementTransactionEntity>() {
        // Plain UPDATE uses SQLite's default ABORT on a constraint clash.
        override fun createQuery(): String =
            "UPDATE `disbursement_transaction` SET `transactionId` = ?,`tokenId` = ?,`variant` = ?,`allowances` = ?,`householdSize` = ?,`householdChildren` = ?,`state` = ?,`lnsStatus` = ?,`cyclePeriodFrom` = ?,`cyclePeriodTo` = ? WHERE `transactionId` = ?"

        override fun bind(statement: SQLiteStatement, entity: DisbursementTransactionEntity) {
            bindTransaction(statement, entity)
            // The transactionId fills both SET and WHERE, so a row keeps its id. An entity whose
            // id is not stored updates nothing.
            statement.bindText(11, entity.transactionId)
        }
    }

    /**
     * Matches on transactionId alone, and the other fields of the entity are ignored.
     */
    @JvmField
    public val deleteStatement: EntityDeleteOrUpdateAdapter<DisbursementTransactionEntity> = object : EntityDeleteOrUpdateAdapter<DisbursementTransactionEntity>() {
        override fun createQuery(): String = "DELETE FROM `disbursement_transaction` WHERE `transactionId` = ?"

        override fun bind(statement: SQLiteStatement, entity: DisbursementTransactionEntity) =
            statement.bindText(1, entity.transactionId)
    }

    @JvmField
    public val transactionItemUpsertAdapter: EntityInsertAdapter<DisbursementBeneficiaryEntity> = object : EntityInsertAdapter<DisbursementBeneficiaryEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `disbursement_beneficiary` (`id`,`name`,`isMainBeneficiary`,`documentType`) VALUES (?,?,?,?)"

        // name and documentType may be null and then go in as SQL NULL. isMainBeneficiary is
        // stored as 1 or 0.
        override fun bind(statement: SQLiteStatement, entity: DisbursementBeneficiaryEntity) {
            statement.bindText(1, entity.id)
            val name = entity.name
            if (name == null) statement.bindNull(2) else statement.bindText(2, name)
            statement.bindLong(3, if (entity.isMainBeneficiary) 1L else 0L)
            val documentType = entity.documentType
            if (documentType == null) statement.bindNull(4) else statement.bindText(4, documentType)
        }
    }

    /**
     * Deletes the beneficiary row by id. The link rows naming that id are not touched by this
     * adapter.
     */
    @JvmField
    public val deleteEntityBinder: EntityDeleteOrUpdateAdapter<DisbursementBeneficiaryEntity> = object : EntityDeleteOrUpdateAdapter<DisbursementBeneficiaryEntity>() {
        override fun createQuery(): String = "DELETE FROM `disbursement_beneficiary` WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: DisbursementBeneficiaryEntity) = statement.bindText(1, entity.id)
    }

    /**
     * Despite its name, it writes cross ref rows, one per beneficiary and transaction pair. A
     * clash on a unique key replaces the old link.
     */
    @JvmField
    public val statusAdapter: EntityInsertAdapter<BeneficiaryTransactionCrossRef> = object : EntityInsertAdapter<BeneficiaryTransactionCrossRef>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `disbursement_beneficiary_transaction_cross_ref` (`beneficiaryId`,`transactionId`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: BeneficiaryTransactionCrossRef) {
            statement.bindText(1, entity.beneficiaryId)
            statement.bindText(2, entity.transactionId)
        }
    }

    /**
     * Stores each transaction, its beneficiaries and their links, replacing rows with the same
     * keys. A beneficiary's idNumber is stored as its documentType.
     */
    public override suspend fun upsertTransactions(transactions: Iterable<TransactionStateEntity>): Unit =
        performSuspending(database, false, true) { _connection ->
            transactions.forEach { transaction ->
                transactionInsertAdapter.insert(_connection, DisbursementTransactionEntity(transaction))
                // For each transaction, the transaction row is written first, then each
                // beneficiary row and its link, all in one write transaction. A transaction with
                // three beneficiaries makes 1 + 3 + 3 = 7 inserts. A beneficiary that appears in
                // several transactions is rewritten each time, and the last write wins.
                transaction.beneficiaries.forEach { beneficiary ->
                    transactionItemUpsertAdapter.insert(_connection, DisbursementBeneficiaryEntity(beneficiary.id,
                        beneficiary.name, beneficiary.idNumber, beneficiary.isMainBeneficiary))
                    statusAdapter.insert(_connection, BeneficiaryTransactionCrossRef(beneficiary.id, transaction.transactionId))
                }
            }
        }

    /**
     * Runs upsertTransactions inside an outer transaction, so a failure part way rolls back every
     * row the call wrote.
     */
    public override suspend fun insertTransactions(transactions: ArrayList<TransactionStateEntity>): Unit =
        performInTransactionSuspending(database) { upsertTransactions(transactions) }

    /**
     * Empties the transactions, their beneficiaries and the links, in one transaction.
     */
    public override suspend fun deleteAllTransactions(): Unit =
        performInTransactionSuspending(database) {
            // Link rows are cleared first, then the beneficiaries, then the transactions the links
            // point at. A throw in any step rolls back all three.
            clearTransactions()
            deleteAllTransactionItems()
            deleteTransactionsTable()
        }

    /**
     * The model is turned into an entity only so its transactionId can be bound. Linked
     * beneficiaries and links stay.
     */
    public override suspend fun deleteTransactionState(transactionState: TransactionStateEntity): Unit =
        performSuspending(database, false, true) { deleteStatement.handle(it, DisbursementTransactionEntity(transactionState)) }

    public override suspend fun deleteTransactionItem(transactionItem: DisbursementBeneficiaryEntity): Unit =
        performSuspending(database, false, true) { deleteEntityBinder.handle(it, transactionItem) }

    /**
     * Deletes each transaction by id in turn, within one write transaction.
     */
    public override suspend fun deleteTransactionsList(transactions: ArrayList<TransactionStateEntity>): Unit =
        performSuspending(database, false, true) { _connection ->
            deleteStatement.handleMultiple(_connection, transactions.map { DisbursementTransactionEntity(it) })
        }

    public override suspend fun insertTransaction(transaction: DisbursementTransactionEntity): Unit =
        performSuspending(database, false, true) { transactionInsertAdapter.insert(it, transaction) }

    /**
     * Updates transaction rows only, and the beneficiary lists on the models are not written.
     */
    public override suspend fun updateTransactions(transactions: ArrayList<TransactionStateEntity>): Unit =
        performSuspending(database, false, true) { _connection ->
            transactionUpdateAdapter.handleMultiple(_connection, transactions.map { DisbursementTransactionEntity(it) })
        }

    /**
     * Clears only the transaction table. Beneficiaries and links stay unless deleteAllTransactions
     * is used.
     */
    public override suspend fun deleteTransactionsTable(): Unit = execute("DELETE FROM disbursement_transaction")

    /**
     * The open (REQUESTED or PARTIALLY_DISTRIBUTED) transaction of a token whose cycle holds the
     * date.
     */
    public override suspend fun getTransactionsByNameAndDate(tokenId: String, date: Date): DisbursementTransactionWithBeneficiaries? =
        queryTransactions("\n    SELECT * FROM disbursement_transaction \n    WHERE tokenId = ? \n    AND state IN ('REQUESTED', 'PARTIALLY_DISTRIBUTED')\n    AND ? BETWEEN cyclePeriodFrom AND cyclePeriodTo \n    LIMIT 1\n    ") { _stmt ->
            _stmt.bindText(1, tokenId)
            // The date is bound as epoch milliseconds, the unit bindTransaction uses for the cycle
            // bounds. BETWEEN is inclusive at both ends: with a cycle from 1000 to 2000, dates
            // 1000 and 2000 both match and 2001 does not. The state literals must equal what
            // transactionStateToString writes.
            _stmt.bindLong(2, date.time)
        }.firstOrNull()

    /**
     * The transaction of a token and variant whose cycle holds the date, in any state.
     */
    public override suspend fun getTransactionByKey(
        tokenId: String,
        variant: String,
        date: Date,
    ): DisbursementTransactionWithBeneficiaries? =
        queryTransactions("SELECT * FROM disbursement_transaction WHERE tokenId = ? AND variant = ? AND ? BETWEEN cyclePeriodFrom AND cyclePeriodTo LIMIT 1") { _stmt ->
            _stmt.bindText(1, tokenId)
            // variant is compared as raw, case-sensitive text, so it must be FOOD or LNS exactly
            // as transactionVariantToString writes them. The text lns matches nothing.
            _stmt.bindText(2, variant)
            _stmt.bindLong(3, date.time)
        }.firstOrNull()

    /**
     * The transaction of a token whose cycle holds the date, in any state.
     */
    public override suspend fun getTransactionsByDate(tokenId: String, date: Date): DisbursementTransactionWithBeneficiaries? =
        queryTransactions("SELECT * FROM disbursement_transaction WHERE tokenId = ? AND ? BETWEEN cyclePeriodFrom AND cyclePeriodTo LIMIT 1") { _stmt ->
            _stmt.bindText(1, tokenId)
            // Same date rule as above, with no state or variant filter. LIMIT 1 keeps one row, and
            // with no ORDER BY it is up to SQLite which of several matches comes back.
            _stmt.bindLong(2, date.time)
        }.firstOrNull()

    /**
     * Runs the same lookup as getTransactionByIdAsync.
     */
    public override suspend fun getTransactionById(id: String): DisbursementTransactionWithBeneficiaries? =
        getTransactionByIdAsync(id)

    /**
     * The query has no placeholders, so the bind lambda is empty. An empty table gives an empty
     * list.
     */
    public override suspend fun getAllTransactions(): List<DisbursementTransactionWithBeneficiaries> =
        queryTransactions("SELECT * FROM disbursement_transaction") { }

    /**
     * LIMIT 1 plus firstOrNull gives one result, or null when the id is not stored.
     */
    public override suspend fun getTransactionByIdAsync(transactionId: String): DisbursementTransactionWithBeneficiaries? =
        queryTransactions("SELECT * FROM disbursement_transaction WHERE transactionId = ? LIMIT 1") { it.bindText(1, transactionId) }
            .firstOrNull()

    /**
     * Runs read-only and outside a transaction, because it runs one query and loads no relations.
     */
    public override suspend fun hasTransaction(transactionId: String): Boolean = performSuspending(database, true, false) { _connection ->
        _connection.prepare("SELECT EXISTS(SELECT 1 FROM disbursement_transaction WHERE transactionId = ?)").use { _stmt ->
            _stmt.bindText(1, transactionId)
            // EXISTS always yields one row holding 0 or 1. The step check also covers a statement
            // that yields no row.
            _stmt.step() && _stmt.getLong(0) != 0L
        }
    }

    /**
     * Removes every link row but leaves transactions and beneficiaries.
     */
    public override suspend fun clearTransactions(): Unit = execute("DELETE FROM disbursement_beneficiary_transaction_cross_ref")

    /**
     * Removes every beneficiary row, and links are not touched here.
     */
    public override suspend fun deleteAllTransactionItems(): Unit = execute("DELETE FROM disbursement_beneficiary")

    /**
     * Runs a statement with no arguments and no result rows in a write transaction. use closes the
     * statement even if step throws.
     */
    private suspend fun execute(sql: String): Unit = performSuspending(database, false, true) { _connection ->
        _connection.prepare(sql).use { it.step() }
        // Keeps the block's type as Unit rather than the Boolean that step returns.
        Unit
    }

    /**
     * Runs a disbursement_transaction query twice over one statement: the first pass collects the
     * transaction ids, then the beneficiaries are loaded for them and the second pass builds the
     * results. Read-only inside a transaction so both queries see the same data.
     */
    private suspend fun queryTransactions(
        sql: String,
        bind: (SQLiteStatement) -> Unit,
    ): List<DisbursementTransactionWithBeneficiaries> = performSuspending(database, true, true) { _connection ->
        _connection.prepare(sql).use { _stmt ->
            bind(_stmt)
            // Located once and used in both passes. The transaction id is both the map key and the
            // entity's id.
            val _cursorIndexOfTransactionId = getColumnIndexOrThrow(_stmt, "transactionId")
            val _collection = ArrayMap<String, ArrayList<DisbursementBeneficiaryEntity>>()
            // First pass: every transaction id gets an empty list, and a repeated id shares one
            // list.
            while (_stmt.step()) {
                _collection.getOrPut(_stmt.getText(_cursorIndexOfTransactionId)) { ArrayList() }
            }
            // reset rewinds to before the first row while keeping the arguments the caller's
            // lambda bound, so the second pass reads the same rows.
            _stmt.reset()
            // Fills the lists in place before the second pass, which hands those same lists to the
            // results.
            populateBeneficiaries(_connection, _collection)
            val _result = ArrayList<DisbursementTransactionWithBeneficiaries>()
            while (_stmt.step()) {
                // Both helpers look columns up by name on each row and return null for SQL NULL.
                fun text(name: String): String? = getColumnIndexOrThrow(_stmt, name).let { if (_stmt.isNull(it)) null else _stmt.getText(it) }
                // toInt keeps the low 32 bits of the stored integer, so a value outside the Int
                // range comes back wrapped.
                fun int(name: String): Int? = getColumnIndexOrThrow(_stmt, name).let { if (_stmt.isNull(it)) null else _stmt.getLong(it).toInt() }
                // tokenId, variant and state are required. A NULL throws at the !!, and text the
                // companion does not know throws IllegalArgumentException. A NULL lnsStatus stays
                // null, and the cycle bounds turn from epoch milliseconds back into Date.
                val _transaction = DisbursementTransactionEntity(
                    _stmt.getText(_cursorIndexOfTransactionId),
                    text("tokenId")!!,
                    transactionVariantFromString(text("variant")!!),
                    DateConverter.allowancesFromString(text("allowances")),
                    int("householdSize"),
                    int("householdChildren"),
                    transactionStateFromString(text("state")!!),
                    text("lnsStatus")?.let { statusFromString(it) },
                    Date(_stmt.getLong(getColumnIndexOrThrow(_stmt, "cyclePeriodFrom"))),
                    Date(_stmt.getLong(getColumnIndexOrThrow(_stmt, "cyclePeriodTo"))),
                )
                // Transactions with no links get a fresh empty list.
                _result.add(DisbursementTransactionWithBeneficiaries(_transaction,
                    _collection[_transaction.transactionId] ?: ArrayList()))
            }
            _result
        }
    }

    /**
     * Positions 1 to 10 follow the column order of both the insert and the update, and the update
     * binds transactionId again at 11. Adding a column means changing both SQL strings, this list
     * and that index.
     */
    private fun bindTransaction(statement: SQLiteStatement, entity: DisbursementTransactionEntity) {
        statement.bindText(1, entity.transactionId)
        statement.bindText(2, entity.tokenId)
        statement.bindText(3, transactionVariantToString(this, entity.variant))
        statement.bindText(4, DateConverter.allowancesToString(entity.allowances))
        val householdSize = entity.householdSize
        // The two household counts may be null, and are then stored as SQL NULL.
        if (householdSize == null) statement.bindNull(5) else statement.bindLong(5, householdSize.toLong())
        val householdChildren = entity.householdChildren
        if (householdChildren == null) statement.bindNull(6) else statement.bindLong(6, householdChildren.toLong())
        statement.bindText(7, transactionStateToString(this, entity.state))
        val lnsStatus = entity.lnsStatus
        if (lnsStatus == null) statement.bindNull(8) else statement.bindText(8, statusToString(this, lnsStatus))
        // Dates are stored as epoch milliseconds, which the date queries compare against with
        // BETWEEN.
        statement.bindLong(9, entity.cyclePeriodFrom.time)
        statement.bindLong(10, entity.cyclePeriodTo.time)
    }

    /**
     * Fills each list, keyed by transaction id, with the beneficiaries linked to that transaction
     * through the cross ref, changing the lists in place. Keys with no links keep an empty list,
     * and an empty map runs no query.
     */
    public fun populateBeneficiaries(_connection: SQLiteConnection, _map: ArrayMap<String,
            ArrayList<DisbursementBeneficiaryEntity>>) {
        if (_map.keys.isEmpty()) {
            return
        }
        // Larger key sets are fetched in chunks to stay under SQLite's bind-variable limit.
        if (_map.size > 999) {
            // Each recursive call gets at most 999 keys, so 1500 transaction ids run as queries of
            // 999 and 501.
            recursiveFetchArrayMap(_map, true) { populateBeneficiaries(_connection, it) }
            return
        }
        // One placeholder per key is appended after this IN, so two ids give IN (?,?).
        val _stringBuilder: StringBuilder = StringBuilder("SELECT `disbursement_beneficiary`.`id` AS `id`,`disbursement_beneficiary`.`name` AS `name`,`disbursement_beneficiary`.`isMainBeneficiary` AS `isMainBeneficiary`,`disbursement_beneficiary`.`documentType` AS `documentType`,_junction.`transactionId` FROM `disbursement_beneficiary_transaction_cross_ref` AS _junction INNER JOIN `disbursement_beneficiary` ON (_junction.`beneficiaryId` = `disbursement_beneficiary`.`id`) WHERE _junction.`transactionId` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Arguments are bound from 1 in key order. A null key is bound as NULL and matches no row.
        for (_item: String? in _map.keys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _item)
            }
            _argIndex++
        }
        // The finally block closes the statement whether the read loop finishes or throws.
        try {
            // The junction's transactionId follows the four beneficiary columns.
            val _itemKeyIndex: Int = 4
            // These are fixed positions of the SELECT list above, so changing that list means
            // renumbering these and the key index.
            val _columnIndexOfId: Int = 0
            val _columnIndexOfName: Int = 1
            val _columnIndexOfIsMainBeneficiary: Int = 2
            val _columnIndexOfDocumentType: Int = 3
            // Each row is one link. A beneficiary in two requested transactions is added to both
            // lists as separate objects.
            while (_stmt.step()) {
                val _key: String?
                _key = if (_stmt.isNull(_itemKeyIndex)) null else _stmt.getText(_itemKeyIndex)
                // Rows with a NULL or unknown transaction id are skipped.
                if (_key != null) {
                    val _tmpRelation: ArrayList<DisbursementBeneficiaryEntity>? = _map[_key]
                    if (_tmpRelation != null) {
                        val _tmpId: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        val _tmpName: String?
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName)
                        }
                        val _tmpIsMainBeneficiary: Boolean
                        val _tmp: Int
                        // Any nonzero stored value reads as true.
                        _tmp = _stmt.getLong(_columnIndexOfIsMainBeneficiary).toInt()
                        _tmpIsMainBeneficiary = _tmp != 0
                        val _tmpDocumentType: String?
                        if (_stmt.isNull(_columnIndexOfDocumentType)) {
                            _tmpDocumentType = null
                        } else {
                            _tmpDocumentType = _stmt.getText(_columnIndexOfDocumentType)
                        }
                        val _item_1: DisbursementBeneficiaryEntity
                        // documentType is the third constructor argument, the slot
                        // upsertTransactions fills with idNumber. A NULL id throws at the !!.
                        _item_1 = DisbursementBeneficiaryEntity(_tmpId!!, _tmpName, _tmpDocumentType,
                                _tmpIsMainBeneficiary)
                        _tmpRelation.add(_item_1)
                    }
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Converters between the enums and the text stored in the database. Each ToString has a
     * matching FromString, and each pair must round-trip, so LNS becomes the text LNS and reads
     * back as TransactionVariant.LNS.
     */
    public companion object {
        @JvmStatic
        public fun statusToString(dao: DisbursementTransactionDaoImpl, status: Status): String {
            val _tmp: String
            when (status) {
                Status.PREGNANCY -> {
                    _tmp = "PREGNANCY"
                }
                Status.BREASTFEEDING -> {
                    _tmp = "BREASTFEEDING"
                }
                Status.MOTHERHOOD -> {
                    _tmp = "MOTHERHOOD"
                }
                Status.FATHER_OTHER -> {
                    _tmp = "FATHER_OTHER"
                }
                Status.PREGNANCY_MALNOURISHED -> {
                    _tmp = "PREGNANCY_MALNOURISHED"
                }
                Status.BREASTFEEDING_MALNOURISHED -> {
                    _tmp = "BREASTFEEDING_MALNOURISHED"
                }
                Status.NOT_SELECTED -> {
                    _tmp = "NOT_SELECTED"
                }
                else -> {
                    throw IllegalArgumentException("""Can't convert enum to string, unknown enum value: $status""")
                }
            }
            return _tmp
        }

        @JvmStatic
        public fun transactionVariantToString(dao: DisbursementTransactionDaoImpl, transactionVariant: TransactionVariant): String {
            val _tmp: String
            when (transactionVariant) {
                TransactionVariant.FOOD -> {
                    _tmp = "FOOD"
                }
                TransactionVariant.LNS -> {
                    _tmp = "LNS"
                }
                else -> {
                    throw IllegalArgumentException("""Can't convert enum to string, unknown enum value: $transactionVariant""")
                }
            }
            return _tmp
        }

        @JvmStatic
        public fun transactionStateToString(dao: DisbursementTransactionDaoImpl, transactionState: TransactionState): String {
            val _tmp: String
            when (transactionState) {
                TransactionState.REQUESTED -> {
                    _tmp = "REQUESTED"
                }
                TransactionState.PARTIALLY_DISTRIBUTED -> {
                    _tmp = "PARTIALLY_DISTRIBUTED"
                }
                TransactionState.DISTRIBUTED -> {
                    _tmp = "DISTRIBUTED"
                }
                TransactionState.FINAL_CHECKED -> {
                    _tmp = "FINAL_CHECKED"
                }
                TransactionState.UNKNOWN -> {
                    _tmp = "UNKNOWN"
                }
                else -> {
                    throw IllegalArgumentException("""Can't convert enum to string, unknown enum value: $transactionState""")
                }
            }
            return _tmp
        }

        @JvmStatic
        public fun statusFromString(value: String): Status {
            val _tmp: Status
            when (value) {
                "PREGNANCY" -> {
                    _tmp = Status.PREGNANCY
                }
                "BREASTFEEDING" -> {
                    _tmp = Status.BREASTFEEDING
                }
                "MOTHERHOOD" -> {
                    _tmp = Status.MOTHERHOOD
                }
                "FATHER_OTHER" -> {
                    _tmp = Status.FATHER_OTHER
                }
                "PREGNANCY_MALNOURISHED" -> {
                    _tmp = Status.PREGNANCY_MALNOURISHED
                }
                "BREASTFEEDING_MALNOURISHED" -> {
                    _tmp = Status.BREASTFEEDING_MALNOURISHED
                }
                "NOT_SELECTED" -> {
                    _tmp = Status.NOT_SELECTED
                }
                else -> {
                    throw IllegalArgumentException("Can't convert value to enum, unknown value: "
                            + value)
                }
            }
            return _tmp
        }

        @JvmStatic
        public fun transactionVariantFromString(value: String): TransactionVariant {
            val _tmp: TransactionVariant
            when (value) {
                "FOOD" -> {
                    _tmp = TransactionVariant.FOOD
                }
                "LNS" -> {
                    _tmp = TransactionVariant.LNS
                }
                else -> {
                    throw IllegalArgumentException("Can't convert value to enum, unknown value: "
                            + value)
                }
            }
            return _tmp
        }

        @JvmStatic
        public fun transactionStateFromString(value: String): TransactionState {
            val _tmp: TransactionState
            when (value) {
                "REQUESTED" -> {
                    _tmp = TransactionState.REQUESTED
                }
                "PARTIALLY_DISTRIBUTED" -> {
                    _tmp = TransactionState.PARTIALLY_DISTRIBUTED
                }
                "DISTRIBUTED" -> {
                    _tmp = TransactionState.DISTRIBUTED
                }
                "FINAL_CHECKED" -> {
                    _tmp = TransactionState.FINAL_CHECKED
                }
                "UNKNOWN" -> {
                    _tmp = TransactionState.UNKNOWN
                }
                else -> {
                    throw IllegalArgumentException("Can't convert value to enum, unknown value: "
                            + value)
                }
            }
            return _tmp
        }
    }
}
