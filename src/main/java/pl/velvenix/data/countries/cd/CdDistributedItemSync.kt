package pl.velvenix.data.countries.cd

import app.sync2.DistributedItemSync
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity

/**
 * The household's SIM card handed out (data: the household, status: the card's id) leaves the cards
 * waiting for distribution on this device, until the next sync brings the server's word.
 */
class CdDistributedItemSync(private val boxTabDao: BoxTabDao) : DistributedItemSync {
    override suspend fun syncItems(data: String, status: String) {
        val card = boxTabDao.getItemsByBoxTab(BoxTabEntity.FOR_DISTRIBUTION, null)
            .firstOrNull { it.id == status && it.householdId == data } ?: return
        boxTabDao.insertItems(listOf(card.copy(boxTab = BoxTabEntity.DISTRIBUTED)))
    }
}
