package pl.velvenix.wfppit.data.db.dao

import kotlinx.coroutines.flow.Flow

/**
 * One PS transaction's diagnostics (the fields the server's DiagnosticTransactionPayload takes),
 * kept in ps_transaction_diagnostics from createdAt (epoch millis) until the retention worker
 * deletes it; sentAt is when it reached the server, null while pending.
 */
data class PSTransactionDiagnosticEntity(
    val id: Long? = null,
    val transactionId: String,
    val source: String,
    val syncStatus: String,
    val variant: String,
    val distributedAt: String,
    val distributedBy: String,
    val mesh: Boolean,
    val deviceModel: String,
    val osVersion: String,
    val createdAt: Long,
    val sentAt: Long? = null,
)

/**
 * The PS transaction diagnostics of the pit database. Room's implementation is
 * PSTransactionDiagnosticsDaoImpl.
 */
interface PSTransactionDiagnosticsDao {
    suspend fun insert(diagnostic: PSTransactionDiagnosticEntity): Long

    /**
     * Newest first, of one variant or, with null, of all; emits again on every change.
     */
    fun observe(variant: String?): Flow<List<PSTransactionDiagnosticEntity>>

    /**
     * How many were sent since the moment (epoch millis) and how many are pending; emits again on
     * every change.
     */
    fun observeCounts(sentSince: Long): Flow<Pair<Int, Int>>

    suspend fun getPending(): List<PSTransactionDiagnosticEntity>

    suspend fun getById(id: Long): PSTransactionDiagnosticEntity?

    suspend fun markSent(id: Long, sentAt: Long)

    suspend fun deleteOlderThan(timestamp: Long)
}
