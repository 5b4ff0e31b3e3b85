package pl.velvenix.data.countries.mz

import app.sync2.DistributedItemSync
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity

/**
 * The SIM card handed out (status: its number) leaves the cards waiting for distribution on this
 * device, until the next sync brings the server's word.
 */
class MzDistributedItemSync(private val boxTabDao: BoxTabDao) : DistributedItemSync {
    override suspend fun syncItems(data: String, status: String) {
        val card = boxTabDao.getItemByBarcode(status) ?: return
        boxTabDao.insertItems(listOf(card.copy(boxTab = BoxTabEntity.DISTRIBUTED)))
    }
}
