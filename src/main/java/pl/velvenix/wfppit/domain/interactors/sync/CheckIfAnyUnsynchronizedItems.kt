package pl.velvenix.wfppit.domain.interactors.sync

import pl.velvenix.database.dao.DistributionDao

/**
 * Whether anything recorded on the device still waits for its upload.
 */
class CheckIfAnyUnsynchronizedItems(
    private val distributionDao: DistributionDao,
) {
    suspend fun hasUnsynchronizedItems(): Boolean = distributionDao.getAll().isNotEmpty()
}
