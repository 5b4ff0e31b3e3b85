/*
 * Wraps PSTransactionDiagnosticsDao for reading, counting, pruning and uploading PS transaction
 * diagnostics. Reads and flows pass straight through to the DAO, and observeCounters turns the
 * DAO's (sent, pending) pair into a DiagnosticsCountersCombiner. send goes through the records one
 * at a time, posts each through AnalyticsApi under the user's country code, and marks it sent only
 * after that call returns. A record whose request throws therefore stays pending and comes back
 * from getPending on the next run.
 */
package pl.velvenix.wfppit.data

import analytics.AnalyticsApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import org.joda.time.DateTime
import pl.velvenix.network.common.analytics.models.AnalyticsRequestModel
import pl.velvenix.wfppit.data.db.dao.PSTransactionDiagnosticEntity
import pl.velvenix.wfppit.data.db.dao.PSTransactionDiagnosticsDao
import pl.velvenix.wfppit.data.network.DiagnosticTransactionPayload
import pl.velvenix.wfppit.data.network.MobileAnalyticsDataItem
import pl.velvenix.wfppit.domain.interactors.diagnostics.ps.DiagnosticsCountersCombiner
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getUserCountry

/**
 * The stored PS transaction diagnostics (the pit database's ps_transaction_diagnostics), sent to
 * the server as mobile analytics (DISBURSEMENT_TRANSACTION_DIAGNOSTICS items); the retention worker
 * deletes the records older than a moment (epoch millis).
 */
class PSTransactionDiagnosticsRepository(
    private val dao: PSTransactionDiagnosticsDao,
    private val analyticsApi: AnalyticsApi,
    private val sessionReader: AuthSessionSource,
) {
    /**
     * The DAO compares createdAt, not sentAt, so records older than the timestamp are deleted even
     * if they are still pending.
     */
    suspend fun deleteOlderThan(timestamp: Long) = dao.deleteOlderThan(timestamp)

    fun observe(variant: String?): Flow<List<PSTransactionDiagnosticEntity>> = dao.observe(variant)

    /**
     * Sent today (since the device's midnight) and pending.
     */
    fun observeCounters() = dao.observeCounts(DateTime.now().withTimeAtStartOfDay().millis).map { (sent, pending) ->
        DiagnosticsCountersCombiner(sent, pending)
    }

    /**
     * Ordered by id, so the oldest stored records come first.
     */
    suspend fun getPending(): List<PSTransactionDiagnosticEntity> = dao.getPending()

    suspend fun getById(id: Long): PSTransactionDiagnosticEntity? = dao.getById(id)

    /**
     * Each record goes in a request of its own and is marked sent once the server took it.
     */
    suspend fun send(records: List<PSTransactionDiagnosticEntity>): SendResult {
        if (records.isEmpty()) return SendResult.NothingToSend
        // The country is resolved once, before any record is tried. When it is missing, send
        // throws and no record is sent or marked.
        val country = (getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")).code
        // count tallies the records whose lambda returns true, which here means they failed; the
        // requests run one after another.
        val failed = records.count { record ->
            try {
                val payload = DiagnosticTransactionPayload(record.transactionId, record.source, record.syncStatus, record.variant,
                    record.distributedAt, record.distributedBy, record.mesh, record.deviceModel, record.osVersion)
                /**
                 * The payload is encoded to a JSON string, which becomes the item's data; the
                 * moment of sending is the item's timestamp text.
                 */
                val item = MobileAnalyticsDataItem(DateTime.now().toString(), Json.encodeToString(payload))
                analyticsApi.sendAnalytics(country, AnalyticsRequestModel(listOf(Json.encodeToJsonElement(item))))
                /**
                 * Reached only when sendAnalytics returned without throwing. Records read through
                 * the DAO carry a non-null id, because select reads the id column with getLong.
                 */
                dao.markSent(record.id!!, System.currentTimeMillis())
                false
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the coroutine stops the loop instead of counting as
                // a failure; records marked before the cancellation stay sent.
                throw e
            } catch (e: Exception) {
                // Any other exception, from encoding, the request or markSent, counts the record
                // as failed.
                true
            }
        }
        // Since records is not empty here, the branches cannot overlap: with 5 records, 0 failed
        // gives Success, 5 gives Failure and 2 gives PartialFailure(2).
        return when (failed) {
            0 -> SendResult.Success
            records.size -> SendResult.Failure
            else -> SendResult.PartialFailure(failed)
        }
    }
}
