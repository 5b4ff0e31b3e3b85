package pl.velvenix.wfppit.data.db.dao

import app.distribution.entity.DisbursementBeneficiaryEntity
import app.distribution.entity.DisbursementTransactionEntity
import app.distribution.entity.DisbursementTransactionWithBeneficiaries
import entities.TransactionStateEntity
import java.util.ArrayList
import java.util.Date
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import listing.ListQuery
import lookup.ExistsQuery
import database.query.DatabaseQuery
import queries.DatedQuery
import relations.RelationFetcher
import resetting.ResetAction
import sql.QueryBuilders
import sqlite.DbConnection
import sqlite.DbStatement

import pl.velvenix.database.dao.CrossRefInsertAdapter
import pl.velvenix.database.dao.CrossRefUpdateAdapter
import pl.velvenix.database.dao.DaoEntityBlock
import pl.velvenix.database.dao.DaoInsertAdapter
import pl.velvenix.database.dao.DaoListBlock
import pl.velvenix.database.dao.DaoUpdateAdapter
import pl.velvenix.database.dao.InsertStatementAdapter
import pl.velvenix.database.dao.SharedStatementAdapter
import pl.velvenix.database.dao.UpdateStatementAdapter
import pl.velvenix.wfppit.data.db.PITDatabase_Impl
import pl.velvenix.wfppit.domain.model.Status
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.domain.model.TransactionVariant

/**
 * This DAO follows the same suspend-and-delegate pattern as BeneficiaryDaoImpl. Its companion also
 * converts the Status, TransactionVariant and TransactionState enums to and from text.
 */
public class DisbursementTransactionDaoImpl(
    @JvmField
    public val database: PITDatabase_Impl,
) : DisbursementTransactionDao {
    @JvmField
    public val deleteStatement: SharedStatementAdapter = SharedStatementAdapter(3)

    @JvmField
    public val deleteEntityBinder: UpdateStatementAdapter = UpdateStatementAdapter(5)

    @JvmField
    public val transactionItemUpsertAdapter: androidx.compose.ui.node.m0_2

    @JvmField
    public val upsertTransactionAdapter: androidx.compose.ui.node.m0_2

    @JvmField
    public val statusAdapter: androidx.compose.ui.node.m0_2

    /**
     * These three properties are assigned here rather than where they are declared. Kotlin runs
     * property initializers and init blocks in source order, so the two adapters above are already
     * set when this runs. These three stay unset until it finishes.
     */
    init {
        this.transactionItemUpsertAdapter = androidx.compose.ui.node.m0_2(DaoInsertAdapter(1, this), 4,
                DaoUpdateAdapter(1, this))
        this.upsertTransactionAdapter = androidx.compose.ui.node.m0_2(CrossRefInsertAdapter(8), 4,
                UpdateStatementAdapter(6))
        this.statusAdapter = androidx.compose.ui.node.m0_2(InsertStatementAdapter(8), 4,
                CrossRefUpdateAdapter(4))
    }

    public override suspend fun upsertTransactions(transactions: Iterable<TransactionStateEntity>): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.e(database, continuation, ArgumentBlock(this, 8, transactions))
        }

    public override suspend fun insertTransactions(transactions: ArrayList<TransactionStateEntity>): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.e(database, continuation, EntityBlock(this, 8, transactions))
        }

    public override suspend fun deleteAllTransactions(): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.e(database, continuation,
                androidx.compose.animation.core.f1_2(26, this@DisbursementTransactionDaoImpl))
        }

    public override suspend fun deleteTransactionState(transactionState: TransactionStateEntity): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation, EntityBlock(this, 5, transactionState), false, true)
        }

    public override suspend fun deleteTransactionItem(transactionItem: DisbursementBeneficiaryEntity): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation, EntityBlock(this, 7, transactionItem), false, true)
        }

    public override suspend fun deleteTransactionsList(transactions: ArrayList<TransactionStateEntity>): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation, ArgumentBlock(this, 9, transactions), false, true)
        }

    public override suspend fun insertTransaction(transaction: DisbursementTransactionEntity): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation, DaoEntityBlock(this, 8, transaction), false, true)
        }

    public override suspend fun updateTransactions(transactions: ArrayList<TransactionStateEntity>): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation, DaoListBlock(this, 7, transactions), false, true)
        }

    public override suspend fun deleteTransactionsTable(): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation, ResetAction(21), false, true)
        }

    /**
     * This takes the same parameters as getTransactionsByDate but uses a different query block and
     * tag, so the two are not interchangeable.
     */
    public override suspend fun getTransactionsByNameAndDate(partnerName: String, date: Date): DisbursementTransactionWithBeneficiaries?
            = suspendCoroutineUninterceptedOrReturn { continuation ->
        androidx.room.util.a_2.f(database, continuation, DatedQuery(this, partnerName, date, 6), true, true)
    }

    public override suspend fun getTransactionByKey(
        date: String,
        partnerId: String,
        eventDate: Date,
    ): DisbursementTransactionWithBeneficiaries? = suspendCoroutineUninterceptedOrReturn { continuation ->
        androidx.room.util.a_2.f(database, continuation,
            androidx.compose.animation.core.a_2(this, date, partnerId, eventDate, 5), true, true)
    }

    public override suspend fun getTransactionsByDate(partnerName: String, date: Date): DisbursementTransactionWithBeneficiaries? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation,
                androidx.compose.foundation.gestures.f_2(this, partnerName, date, 7), true, true)
        }

    /**
     * Unlike getTransactionByIdAsync, this block is built without the DAO. Both return a single
     * transaction or null.
     */
    public override suspend fun getTransactionById(id: String): DisbursementTransactionWithBeneficiaries? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation, androidx.compose.foundation.j0_2(id, 10), true, true)
        }

    public override suspend fun getAllTransactions(): List<DisbursementTransactionWithBeneficiaries> =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation, ListQuery(1, this), true, true)
        }

    public override suspend fun getTransactionByIdAsync(transactionId: String): DisbursementTransactionWithBeneficiaries? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation, DaoEntityBlock(this, 9, transactionId), true, true)
        }

    /**
     * This is a read like the lookups above, so it passes true as the first flag, and the result
     * is the Boolean the block produces.
     */
    public override suspend fun hasTransaction(transactionId: String): Boolean =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation, ExistsQuery(transactionId, 10), true, true)
        }

    public override suspend fun clearTransactions(): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation, StatementBlock(0), false, true)
        }

    public override suspend fun deleteAllTransactionItems(): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            androidx.room.util.a_2.f(database, continuation, DatabaseQuery(29), false, true)
        }

    /**
     * Fills the lists in `_map`, which is keyed by transaction id, with the
     * disbursement_beneficiary rows linked to each transaction through the cross-ref. Lists are
     * only appended to. A beneficiary shared by two requested transactions appears in both lists
     * as separate objects.
     */
    public fun populateBeneficiaries(_connection: DbConnection, _map: androidx.collection.a_2<String,
            ArrayList<DisbursementBeneficiaryEntity>>) {
        // An empty key set returns before any SQL is built.
        if (_map.keys.isEmpty()) {
            return
        }
        // Larger key sets are fetched in chunks to stay under SQLite's bind-variable limit.
        if (_map.size > 999) {
            // Exactly 999 keys still query directly; 1000 or more keys go to the chunked fetch,
            // and this call returns without querying itself.
            RelationFetcher.fetchInChunks(_map, EntityBlock(this, 6, _connection))
            return
        }
        val _stringBuilder: StringBuilder = QueryBuilders.newBuilder("SELECT `disbursement_beneficiary`.`id` AS `id`,`disbursement_beneficiary`.`name` AS `name`,`disbursement_beneficiary`.`isMainBeneficiary` AS `isMainBeneficiary`,`disbursement_beneficiary`.`documentType` AS `documentType`,_junction.`transactionId` FROM `disbursement_beneficiary_transaction_cross_ref` AS _junction INNER JOIN `disbursement_beneficiary` ON (_junction.`beneficiaryId` = `disbursement_beneficiary`.`id`) WHERE _junction.`transactionId` IN (")
        // One argument is bound per key, starting at index 1, so the IN list needs exactly
        // `_inputSize` placeholders. For example, 2 keys bind indexes 1 and 2.
        val _inputSize: Int = _map.size
        androidx.room.util.a_2.a(_inputSize, _stringBuilder)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: DbStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // A null key binds NULL, which `IN` never matches, so it yields no rows.
        for (_item: String? in _map.keys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _item)
            }
            _argIndex++
        }
        try {
            // The junction's transactionId follows the four beneficiary columns.
            val _itemKeyIndex: Int = 4
            // Indexes 0 to 3 mirror the SELECT list order. Changing that list means renumbering
            // these and `_itemKeyIndex`.
            val _columnIndexOfId: Int = 0
            val _columnIndexOfName: Int = 1
            val _columnIndexOfIsMainBeneficiary: Int = 2
            val _columnIndexOfDocumentType: Int = 3
            while (_stmt.step()) {
                val _key: String?
                _key = if (_stmt.isNull(_itemKeyIndex)) null else _stmt.getText(_itemKeyIndex)
                // Rows with a NULL transactionId, or an id that is not a map key, are skipped.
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
                        // isMainBeneficiary is stored as an integer. 0 reads as false, and any
                        // other value, such as 1, reads as true.
                        _tmp = _stmt.getLong(_columnIndexOfIsMainBeneficiary).toInt()
                        _tmpIsMainBeneficiary = _tmp != 0
                        val _tmpDocumentType: String?
                        if (_stmt.isNull(_columnIndexOfDocumentType)) {
                            _tmpDocumentType = null
                        } else {
                            _tmpDocumentType = _stmt.getText(_columnIndexOfDocumentType)
                        }
                        val _item_1: DisbursementBeneficiaryEntity
                        // The constructor takes documentType before isMainBeneficiary, which is
                        // the reverse of their column order.
                        _item_1 = DisbursementBeneficiaryEntity(_tmpId, _tmpName, _tmpDocumentType,
                                _tmpIsMainBeneficiary)
                        _tmpRelation.add(_item_1)
                    }
                }
            }
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * Maps each Status to the text stored for it, which is always the constant's own name. The
         * `else` branch runs only for a constant not listed here, and it throws
         * IllegalArgumentException rather than writing unknown text. Any text added here must also
         * be accepted by statusFromString, or rows holding it can no longer be read.
         */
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

        /**
         * Only FOOD and LNS are mapped, each to its own name. Any other constant throws
         * IllegalArgumentException. The text must stay in step with transactionVariantFromString.
         */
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

        /**
         * Each of the five states is written as its constant name, and UNKNOWN is stored as the
         * text "UNKNOWN". A constant not listed here throws instead of falling back to UNKNOWN.
         */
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

        /**
         * The inverse of statusToString. Matching is exact and case-sensitive: "PREGNANCY" maps to
         * Status.PREGNANCY, but "pregnancy" or " PREGNANCY" throws IllegalArgumentException, with
         * the offending text in the message.
         */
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

        /**
         * Only "FOOD" and "LNS" are accepted. Any other text, including "food" in lower case,
         * throws IllegalArgumentException instead of picking a default variant.
         */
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

        /**
         * Text that is not one of the five names throws IllegalArgumentException. It is not mapped
         * to UNKNOWN, which here is just one more stored value. For example, "REQUESTED" reads
         * back as REQUESTED, while "requested" throws.
         */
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
