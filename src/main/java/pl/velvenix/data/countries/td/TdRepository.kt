package pl.velvenix.data.countries.td

import app.distribution.model2.Beneficiary2
import app.distribution.model2.BeneficiaryWithCards
import app.distribution.model2.HouseholdMembershipEntity
import app.providers.td.TdDistributionApi
import distribution.TDBeneficiary
import distribution.TDHouseholdMembership
import distribution.TDItemToDistribution
import distribution.TDWitness
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.td.models.TDBeneficiariesResponseModel
import pl.velvenix.network.countries.td.models.TDBeneficiaryModel
import pl.velvenix.network.countries.td.models.TDDistributableRequestsModel
import pl.velvenix.network.countries.td.models.TDItemsToDistributionModel
import pl.velvenix.network.countries.td.models.TDWitnessModel
import org.joda.time.DateTime

/**
 * Chad's card distributions recorded on the device, with their witnesses, their upload, and the
 * site's beneficiaries from the server (kept in the beneficiary table too, with the SIM card each
 * already received, for the SIM card flow).
 */
class TdRepository(
    private val api: TdDistributionApi,
    private val distributionDao: DistributionDao,
    private val beneficiaryDao: BeneficiaryDao,
) {

    suspend fun getDistributedCards(): List<TDItemToDistribution> = distributionDao.getAllWhole().map { (distribution, witnesses, _) ->
        TDItemToDistribution(distribution.id, distribution.barcode, distribution.beneficiaryId, distribution.householdId,
            witnesses.orEmpty().map { TDWitness(it.idNumber, it.idType, it.firstName, it.lastName) }, distribution.userId,
            distribution.date, distribution.distributionSiteId, null)
    }

    /**
     * Returns the server's readiness token for the upload.
     */
    suspend fun sendCardDistribution(items: List<TDItemToDistribution>, type: ItemType): String? =
        api.distribute(ItemTypeModel.valueOf(type.name), TDDistributableRequestsModel(items.map {
            TDItemsToDistributionModel(it.barcode, it.householdId,
                it.witnesses.map { witness -> TDWitnessModel(witness.idNumber, witness.idType, witness.firstName, witness.lastName) },
                it.userId, it.date, it.distributionSiteId)
        })).readinessToken

    suspend fun deleteDistributed(items: List<TDItemToDistribution>) = distributionDao.deleteDistributions(items.mapNotNull { it.id })

    /**
     * A page of the site's beneficiaries; without a date all of them (from the epoch).
     */
    suspend fun fetchBeneficiaries(type: ItemType, siteId: String, page: String?, fromDate: DateTime?,
        readinessTokens: List<String>?): TDBeneficiariesResponseModel =
        api.getBeneficiaries(ItemTypeModel.valueOf(type.name), siteId, page ?: "", 1000, fromDate ?: DateTime(0),
            readinessTokens.orEmpty())

    suspend fun saveBeneficiary(model: TDBeneficiaryModel) = beneficiaryDao.insertBeneficiaries(listOf(BeneficiaryWithCards(
        Beneficiary2(model.id, model.firstName, model.lastName, model.isMainBeneficiary, model.householdId, model.householdName,
            model.realHouseholdId, model.idNumber, model.idType, model.distributedItemId),
        model.householdMembership.orEmpty().map { HouseholdMembershipEntity(it.householdId, it.householdName, it.realHouseholdId) })))

    /**
     * Every beneficiary whose ID document number is [documentNumber]; several may share one.
     */
    suspend fun findBeneficiaries(documentNumber: String): List<TDBeneficiary> = beneficiaryDao.getAllBeneficiaries()
        .filter { it.beneficiary.idNumber.equals(documentNumber, ignoreCase = true) }
        .map { (beneficiary, households) ->
            TDBeneficiary(beneficiary.id, beneficiary.firstName, beneficiary.lastName, beneficiary.isMainBeneficiary,
                beneficiary.householdId, beneficiary.householdName.orEmpty(), beneficiary.realHouseholdId ?: beneficiary.householdId,
                beneficiary.idNumber, beneficiary.idType, beneficiary.distributedItemId,
                ArrayList(households.map { TDHouseholdMembership(it.householdId, it.householdName.orEmpty(), it.realHouseholdId ?: it.householdId) }))
        }

    /**
     * Marks the SIM card [itemId] as received by the household's beneficiaries, as the server does
     * once the distribution reaches it.
     */
    suspend fun setDistributedItem(householdId: String, itemId: String) = beneficiaryDao.insertBeneficiaries(
        beneficiaryDao.getAllBeneficiaries().filter { it.beneficiary.householdId == householdId }
            .map { it.copy(beneficiary = it.beneficiary.copy(distributedItemId = itemId)) })
}
