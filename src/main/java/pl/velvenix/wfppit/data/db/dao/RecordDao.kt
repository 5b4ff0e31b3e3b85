/*
 * Suspending contract to bulk-store, read back and clear SimCardUpdateEntity records.
 */
package pl.velvenix.wfppit.data.db.dao

import app.distribution.entity.SimCardUpdateEntity

interface RecordDao {
    suspend fun insertRecords(records: ArrayList<SimCardUpdateEntity>)

    suspend fun getAllRecords(): List<SimCardUpdateEntity?>

    suspend fun deleteAll()
}
