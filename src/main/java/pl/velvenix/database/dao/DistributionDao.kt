package pl.velvenix.database.dao

import app.distribution.model2.DistributionEntity

/**
 * The distributions recorded on the device and not yet uploaded. Room's implementation is
 * DistributionDaoImpl.
 */
interface DistributionDao {
    suspend fun getAll(): List<DistributionEntity>

    suspend fun insertDistribution(distribution: DistributionEntity)

    suspend fun deleteDistributions(ids: List<Int>)
}
