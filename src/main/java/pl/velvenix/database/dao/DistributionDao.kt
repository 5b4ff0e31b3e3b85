package pl.velvenix.database.dao

import app.distribution.model2.DistributionEntity
import app.distribution.model2.WholeDistributionEntity

/**
 * The distributions recorded on the device and not yet uploaded. Room's implementation is
 * DistributionDaoImpl.
 */
interface DistributionDao {
    suspend fun getAll(): List<DistributionEntity>

    suspend fun insertDistribution(distribution: DistributionEntity)

    suspend fun deleteDistributions(ids: List<Int>)

    /**
     * Stores the distribution with its witnesses (witness) and the collector's document
     * (beneficiary_document), each linked to the distribution's new id.
     */
    suspend fun insertWholeDistribution(whole: WholeDistributionEntity)

    suspend fun getAllWhole(): List<WholeDistributionEntity>
}
