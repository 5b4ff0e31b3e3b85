package pl.velvenix.domain.countries.cd.usecase

import app.network.cd.CDDistributionApi
import distribution.model.CDItemToDistribution
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.cd.models.CDBeneficiaryDataModel
import pl.velvenix.network.countries.cd.models.CDDistributableRequestsModel
import pl.velvenix.network.countries.cd.models.CDItemsToDistributionModel
import pl.velvenix.network.countries.cd.models.CDWitnessModel

/**
 * Sends the SIM card handed out and forgets its record on the device; returns the server's
 * readiness token, or null when the send failed (the record stays for the next sync).
 */
class SendCardDistributionUseCase(
    private val api: CDDistributionApi,
    private val distributionDao: DistributionDao,
) {
    suspend operator fun invoke(itemToDistribution: CDItemToDistribution, itemTypeIso: ItemType): String? = try {
        val item = itemToDistribution
        val token = api.postDistribution(ItemTypeModel.valueOf(itemTypeIso.name), CDDistributableRequestsModel(listOf(
            CDItemsToDistributionModel(item.barcode, CDBeneficiaryDataModel(item.beneficiaryId), item.householdId,
                item.witnesses.map { CDWitnessModel(it.idNumber, it.idType, it.firstName, it.lastName) },
                item.userId, item.date, item.distributionSiteId)))).readinessToken
        distributionDao.deleteDistributions(distributionDao.getAll().filter { it.barcode == item.barcode }.mapNotNull { it.id })
        token
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
