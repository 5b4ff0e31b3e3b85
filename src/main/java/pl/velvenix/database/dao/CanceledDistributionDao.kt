package pl.velvenix.database.dao

import app.distribution.model2.CanceledDistributionEntity

/**
 * The cancelled distributions recorded on the device and not yet sent. Room's implementation is
 * CanceledDistributionDaoImpl.
 */
interface CanceledDistributionDao {
    /**
     * Returns the id the row was given.
     */
    suspend fun insert(canceledDistribution: CanceledDistributionEntity): Long

    suspend fun delete(canceledDistribution: CanceledDistributionEntity)

    suspend fun getAll(): List<CanceledDistributionEntity>
}
