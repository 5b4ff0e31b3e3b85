/*
 * Implements PSTransactionDiagnosticsDao by hand on Room's SQLiteConnection API. Inserts go
 * through an EntityInsertAdapter. Reads go through select, which binds the arguments and maps
 * columns by name, and updates and deletes go through write, which binds only Long arguments.
 * performSuspending runs one-off statements, with flags for read-only and in-transaction.
 * createFlow runs observed queries and runs them again whenever the TABLE table changes, so every
 * flow emits after each insert, markSent or delete.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import pl.velvenix.wfppit.data.db.PITDatabase_Impl

/**
 * The PSTransactionDiagnosticsDao of PITDatabase_Impl over the ps_transaction_diagnostics table.
 */
class PSTransactionDiagnosticsDaoImpl(@JvmField val database: PITDatabase_Impl) : PSTransactionDiagnosticsDao {

    // A null id lets SQLite assign one.
    private val insertAdapter = object : EntityInsertAdapter<PSTransactionDiagnosticEntity>() {
        // With OR ABORT, inserting an id that already exists fails with a constraint error instead
        // of replacing the row.
        override fun createQuery() =
            "INSERT OR ABORT INTO `ps_transaction_diagnostics` (`id`,`transactionId`,`source`,`syncStatus`,`variant`,`distributedAt`," +
                "`distributedBy`,`mesh`,`deviceModel`,`osVersion`,`createdAt`,`sentAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        // Placeholders are 1-based and follow the column order of createQuery, so any change to
        // the column list must shift these indexes too.
        override fun bind(statement: SQLiteStatement, entity: PSTransactionDiagnosticEntity) {
            entity.id?.let { statement.bindLong(1, it) } ?: statement.bindNull(1)
            // Bound from index 2: transactionId (list position 0) goes to placeholder 2 and
            // distributedBy (position 5) to placeholder 7.
            listOf(entity.transactionId, entity.source, entity.syncStatus, entity.variant, entity.distributedAt, entity.distributedBy)
                .forEachIndexed { i, text -> statement.bindText(i + 2, text) }
            // The boolean is stored as 1 or 0; select reads it back as true for any non-zero
            // value.
            statement.bindLong(8, if (entity.mesh) 1 else 0)
            statement.bindText(9, entity.deviceModel)
            statement.bindText(10, entity.osVersion)
            statement.bindLong(11, entity.createdAt)
            // NULL sentAt is what getPending and the pending count treat as not yet sent.
            entity.sentAt?.let { statement.bindLong(12, it) } ?: statement.bindNull(12)
        }
    }

    /**
     * Runs as a write in a transaction and returns the rowid that SQLite assigned.
     */
    override suspend fun insert(diagnostic: PSTransactionDiagnosticEntity): Long = performSuspending(database, false, true) {
        insertAdapter.insertAndReturnId(it, diagnostic)
    }

    override fun observe(variant: String?): Flow<List<PSTransactionDiagnosticEntity>> =
        createFlow(database, false, arrayOf(TABLE)) {
            // variant is bound to both placeholders. With null, the first test is true and every
            // row is returned; otherwise only rows with an equal variant are. Rows with the same
            // createdAt fall back to newest id first.
            select(it, "SELECT * FROM `ps_transaction_diagnostics` WHERE ? IS NULL OR `variant` = ? ORDER BY `createdAt` DESC, `id` DESC", variant, variant)
        }

    /**
     * A NULL sentAt never satisfies sentAt >= ?, so pending rows are never counted as sent.
     */
    override fun observeCounts(sentSince: Long): Flow<Pair<Int, Int>> = createFlow(database, false, arrayOf(TABLE)) { connection ->
        connection.prepare("SELECT (SELECT COUNT(*) FROM `ps_transaction_diagnostics` WHERE `sentAt` >= ?), " +
            "(SELECT COUNT(*) FROM `ps_transaction_diagnostics` WHERE `sentAt` IS NULL)").use {
            it.bindLong(1, sentSince)
            // The two scalar subqueries always produce exactly one row, so a single step is enough
            // to read both counts.
            it.step()
            it.getLong(0).toInt() to it.getLong(1).toInt()
        }
    }

    /**
     * Read-only and outside a transaction.
     */
    override suspend fun getPending(): List<PSTransactionDiagnosticEntity> = performSuspending(database, true, false) {
        select(it, "SELECT * FROM `ps_transaction_diagnostics` WHERE `sentAt` IS NULL ORDER BY `id`")
    }

    override suspend fun getById(id: Long): PSTransactionDiagnosticEntity? = performSuspending(database, true, false) {
        // Null when no row has this id.
        select(it, "SELECT * FROM `ps_transaction_diagnostics` WHERE `id` = ?", id).firstOrNull()
    }

    /**
     * An id with no row updates nothing and raises no error.
     */
    override suspend fun markSent(id: Long, sentAt: Long) = write("UPDATE `ps_transaction_diagnostics` SET `sentAt` = ? WHERE `id` = ?", sentAt, id)

    /**
     * Filters on createdAt alone, so unsent rows older than the timestamp are removed as well.
     */
    override suspend fun deleteOlderThan(timestamp: Long) = write("DELETE FROM `ps_transaction_diagnostics` WHERE `createdAt` < ?", timestamp)

    /**
     * Arguments are bound in order from placeholder 1, and one step executes the statement.
     */
    private suspend fun write(sql: String, vararg args: Long): Unit = performSuspending(database, false, true) { connection ->
        connection.prepare(sql).use { statement ->
            args.forEachIndexed { i, arg -> statement.bindLong(i + 1, arg) }
            statement.step()
        }
        Unit
    }

    /**
     * The rows of the query, its arguments bound in order (a null as NULL, a Long as an integer).
     */
    private fun select(connection: SQLiteConnection, sql: String, vararg args: Any?): List<PSTransactionDiagnosticEntity> =
        connection.prepare(sql).use { statement ->
            args.forEachIndexed { i, arg ->
                when (arg) {
                    // Arguments are bound by type: null as NULL, Long as an integer, and anything
                    // else, such as a variant string, as text.
                    null -> statement.bindNull(i + 1)
                    is Long -> statement.bindLong(i + 1, arg)
                    else -> statement.bindText(i + 1, arg.toString())
                }
            }
            // Indexes are looked up by column name once per query, so the column order of SELECT *
            // does not matter; a missing column throws.
            val columns = listOf("id", "transactionId", "source", "syncStatus", "variant", "distributedAt", "distributedBy", "mesh",
                "deviceModel", "osVersion", "createdAt", "sentAt").map { getColumnIndexOrThrow(statement, it) }
            val rows = ArrayList<PSTransactionDiagnosticEntity>()
            // step returns false after the last row, which ends the loop; no match gives an empty
            // list.
            while (statement.step()) {
                rows.add(
                    PSTransactionDiagnosticEntity(
                        statement.getLong(columns[0]), statement.getText(columns[1]), statement.getText(columns[2]),
                        statement.getText(columns[3]), statement.getText(columns[4]), statement.getText(columns[5]),
                        statement.getText(columns[6]), statement.getLong(columns[7]) != 0L, statement.getText(columns[8]),
                        statement.getText(columns[9]), statement.getLong(columns[10]),
                        if (statement.isNull(columns[11])) null else statement.getLong(columns[11]),
                    )
                )
            }
            rows
        }

    companion object {
        /**
         * The table name that createFlow watches for changes.
         */
        const val TABLE = "ps_transaction_diagnostics"
    }
}
