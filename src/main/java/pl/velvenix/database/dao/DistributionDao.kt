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

    /**
     * Deletes the distributions with their witnesses and documents.
     */
    suspend fun deleteDistributions(ids: List<Int>)

    /**
     * Stores a distribution with its witnesses and document, linked to the distribution's new id;
     * returns that id.
     */
    suspend fun insertWholeDistribution(distribution: WholeDistributionEntity): Int

    suspend fun getAllWhole(): List<WholeDistributionEntity>
}
