package pl.velvenix.wfppit.domain.interactors.sync.common

import app.distribution.model.CanceledDistribution
import pl.velvenix.database.dao.CanceledDistributionDao
import remote.api.CanceledDistributionRepository

/**
 * Sends the cancelled distributions still on the device (those that could not reach the server when
 * they were cancelled).
 */
class CanceledDistributedCardsSyncUseCase(
    private val canceledDistributionDao: CanceledDistributionDao,
    private val repository: CanceledDistributionRepository,
) {
    suspend operator fun invoke() {
        for (cancel in canceledDistributionDao.getAll()) {
            repository.submitItem(CanceledDistribution(cancel.id, cancel.barcode, cancel.userId, cancel.date, cancel.distributionSiteId))
        }
    }
}
