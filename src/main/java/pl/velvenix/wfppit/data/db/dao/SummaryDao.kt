/*
 * Suspending contract to bulk-store, list and clear SyncErrorLogEntity records.
 */
package pl.velvenix.wfppit.data.db.dao

import app.distribution.entity.SyncErrorLogEntity

interface SummaryDao {
    suspend fun insertSummaries(summaries: ArrayList<SyncErrorLogEntity>)

    suspend fun getAll(): List<SyncErrorLogEntity>

    suspend fun deleteAll()
}
