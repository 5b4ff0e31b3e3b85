/*
 * Saves sync error logs into local storage through SummaryDao and reads them back as domain
 * objects. It stores each sync action by its value and turns the stored value back into the enum
 * when reading.
 */
package pl.velvenix.wfppit.data.network

import app.distribution.entity.SyncErrorLogEntity
import app.enums.CodifiedEnumLookup
import pl.velvenix.wfppit.data.db.dao.SummaryDao
import pl.velvenix.wfppit.domain.model.SyncErrorLog
import pl.velvenix.wfppit.domain.model.SyncErrorLogType

class SyncErrorLogsRepository(
    private val dao: SummaryDao,
    private val api: SyncErrorLogApi
) {
    /**
     * Each new entity gets a null id, so ids from the input list are not copied over.
     */
    suspend fun saveAll(list: ArrayList<SyncErrorLog>) {
        val entities = list.map { SyncErrorLogEntity(
            id = null,
            syncAction = it.syncAction.value,
            error = it.error,
        ) }
        dao.insertSummaries(ArrayList(entities))
    }

    /**
     * Ids and error text are copied unchanged, so only the sync action needs converting back.
     */
    suspend fun getAll(): List<SyncErrorLog> {
        val entities = dao.getAll()
        return entities.map {
            // Unrecognised stored actions fall back to the generic type
            val syncErrorLogType = CodifiedEnumLookup.fromValue(SyncErrorLogType::class.java, it.syncAction).valueOrNull() ?: SyncErrorLogType.GENERIC
            SyncErrorLog(
                id = it.id,
                syncAction = syncErrorLogType,
                error = it.error,
            )
        }
    }
}
