package pl.velvenix.wfppit.data.db.dao

import entity.WitnessLogEntity

/**
 * Suspend DAO for witness log entries: read all, insert, and clear.
 */
interface WitnessLogDao {

    suspend fun getAll(): List<WitnessLogEntity>

    suspend fun insertAll(log: ArrayList<WitnessLogEntity>)

    suspend fun insert(entry: WitnessLogEntity)

    suspend fun clearAll()
}
