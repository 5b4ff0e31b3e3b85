/*
 * Converts SIM card updates between the domain SimCardUpdate and the stored SimCardUpdateEntity,
 * copying the same five fields both ways, and passes them to and from the record DAO.
 */
package pl.velvenix.wfppit.data

import app.distribution.entity.SimCardUpdateEntity
import pl.velvenix.wfppit.data.db.dao.RecordDao
import pl.velvenix.wfppit.domain.model.SimCardUpdate

class SimCardUpdatesRepository(
    val simCardUpdateDao: RecordDao,
) {
    suspend fun saveAll(simCardUpdates: List<SimCardUpdate>) {
        // The mapped entities are collected into a new ArrayList and handed over in a single
        // insertRecords call.
        simCardUpdateDao.insertRecords(simCardUpdates.mapTo(ArrayList()) { simCardUpdate ->
            SimCardUpdateEntity(
                id = simCardUpdate.id,
                userId = simCardUpdate.userId,
                serialNumber = simCardUpdate.serialNumber,
                phoneNumber = simCardUpdate.phoneNumber,
                timestamp = simCardUpdate.timestamp
            )
        })
    }

    suspend fun getAll(): List<SimCardUpdate> {
        // Null entries in the DAO's result are dropped before mapping, so the returned list never
        // holds null and can be shorter than the DAO's list.
        return simCardUpdateDao.getAllRecords().filterNotNull().map { entity ->
            SimCardUpdate(
                id = entity.id,
                userId = entity.userId,
                serialNumber = entity.serialNumber,
                phoneNumber = entity.phoneNumber,
                timestamp = entity.timestamp
            )
        }
    }
}
