/*
 * Suspending contract to clear and insert DisbursementDistributionEntity records, singly or as a
 * batch.
 */
package pl.velvenix.wfppit.data.db.dao

import app.distribution.entity.DisbursementDistributionEntity

interface SyncDao {
    suspend fun clearRecords()

    suspend fun insertRecords(records: ArrayList<DisbursementDistributionEntity>)

    suspend fun insertRecord(record: DisbursementDistributionEntity)
}
