package pl.velvenix.domain.countries.gt.usecase

import app.distribution.model2.ItemEntity
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.database.types.BoxTabEntity

/**
 * The card scanned for a Guatemala collector, as the device holds it: waiting for distribution at
 * the site, already handed out (by the server's records or by a distribution not yet sent), or
 * unknown.
 */
class GtCardUseCase(
    private val boxTabDao: BoxTabDao,
    private val distributionDao: DistributionDao,
) {
    suspend fun execute(barcode: String): GtCardResult {
        val item = boxTabDao.getItemByBarcode(barcode) ?: return GtCardResult.NotFound
        return if (item.boxTab != BoxTabEntity.FOR_DISTRIBUTION || distributionDao.getAll().any { it.barcode == barcode }) {
            GtCardResult.AlreadyDistributed
        } else {
            GtCardResult.Found(item)
        }
    }

    sealed class GtCardResult {
        data class Found(val item: ItemEntity) : GtCardResult()
        data object AlreadyDistributed : GtCardResult()
        data object NotFound : GtCardResult()
    }
}
