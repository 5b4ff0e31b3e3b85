package pl.velvenix.data.countries.template

import app.distribution.model2.ItemEntity
import dalvalin.TEItem
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemPhase
import repositories.CardRepository

/**
 * The template countries' cards kept in the local item table.
 */
class TemplateRepository(
    private val boxTabDao: BoxTabDao,
) : CardRepository {

    override suspend fun getCardByBarcode(barcode: String): TEItem? = boxTabDao.getItemByBarcode(barcode)?.toTEItem()

    /**
     * The callers pass a household id: its card, the one waiting in the for-distribution tab first,
     * or null.
     */
    override suspend fun getCardForDistribution(barcode: String): TEItem? = BoxTabEntity.entries.firstNotNullOfOrNull { tab ->
        boxTabDao.getItemsByBoxTab(tab, null).firstOrNull { it.householdId == barcode }
    }?.toTEItem()

    private fun ItemEntity.toTEItem() = TEItem(id, BoxTab.valueOf(boxTab.name), barcode, scopecardNumber, phoneNumber, boxNumber,
        householdId, toOfficeId, toUnitId, lastActionDate, lastDistributionDate, ItemPhase.valueOf(phase.name))
}
