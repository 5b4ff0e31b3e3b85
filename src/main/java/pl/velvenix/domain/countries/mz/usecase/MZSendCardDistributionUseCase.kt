package pl.velvenix.domain.countries.mz.usecase

import app.api.mz.MzDistributionApi
import app.model.MZItemToDistribution
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.mz.models.MZDistributableRequestsModel
import pl.velvenix.network.countries.mz.models.MZItemsToDistributionModel
import pl.velvenix.network.countries.mz.models.MZWitnessModel

/**
 * Sends the card handed out (with its witnesses) and forgets its record on the device; returns the server's
 * readiness token, or null when the send failed (the record stays).
 */
class MZSendCardDistributionUseCase(
    private val api: MzDistributionApi,
    private val distributionDao: DistributionDao,
) {
    suspend operator fun invoke(item: MZItemToDistribution, type: ItemType): String? = try {
        val token = api.distribute(ItemTypeModel.valueOf(type.name), MZDistributableRequestsModel(listOf(MZItemsToDistributionModel(
            item.barcode, item.beneficiaryId, item.householdId, item.witnesses.map { MZWitnessModel(it.idNumber, it.idType, it.firstName, it.lastName) },
            item.userId, item.date, item.distributionSiteId)))).readinessToken
        distributionDao.deleteDistributions(listOfNotNull(item.id))
        token
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
