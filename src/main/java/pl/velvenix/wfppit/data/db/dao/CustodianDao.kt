/*
 * A suspend contract for CancelledDistributionEntity rows, implemented by CustodianDaoImpl; only
 * insert returns a value, a Long.
 */
package pl.velvenix.wfppit.data.db.dao

import app.distribution.entity.CancelledDistributionEntity

interface CustodianDao {

    suspend fun getAll(): List<CancelledDistributionEntity>

    suspend fun insert(custodian: CancelledDistributionEntity): Long

    suspend fun insertAll(custodians: ArrayList<CancelledDistributionEntity>)

    suspend fun clear()
}
