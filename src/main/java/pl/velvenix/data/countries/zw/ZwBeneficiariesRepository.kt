/*
 * Moves Zimbabwe beneficiary data between the distribution API, the local beneficiary cache and
 * the item sync flow. Server pages arrive through fetchBeneficiaries and are written by
 * saveBeneficiaries. That method and saveItem both turn each record into a Beneficiary2 row plus
 * one HouseholdMembershipEntity per membership, which BeneficiaryDao stores together with the link
 * rows. Reads run the other way: every cached row becomes a ZWBeneficiary again, and the
 * single-item look-ups filter that full list in memory.
 */
package pl.velvenix.data.countries.zw

import app.api.zw.ZwDistributionApi
import app.distribution2.ZWBeneficiary
import app.distribution2.ZWHouseholdMembership
import app.sync.ItemSyncService
import app.distribution.model2.Beneficiary2
import app.distribution.model2.BeneficiaryWithCards
import app.distribution.model2.HouseholdMembershipEntity
import org.joda.time.DateTime
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.zw.models.ZWBeneficiariesResponseModel
import pl.velvenix.network.countries.zw.models.ZWBeneficiaryModel

/**
 * Zimbabwe's beneficiaries: pages of the user's site from the server, kept in the local
 * beneficiary table with their household memberships; the flow reads them back (ItemSyncService).
 */
class ZwBeneficiariesRepository(
    private val api: ZwDistributionApi,
    private val beneficiaryDao: BeneficiaryDao,
) : ItemSyncService {
    /**
     * Delegates to BeneficiaryDao.deleteAll, which issues one DELETE on the beneficiary table.
     */
    suspend fun deleteAll() = beneficiaryDao.deleteAll()

    /**
     * Missing arguments get defaults before the API call. A null page becomes an empty string, a
     * null fromDate becomes DateTime(0), the epoch, and null tokens become an empty list. The page
     * size is fixed at 1000. ItemTypeModel.valueOf throws IllegalArgumentException when the
     * ItemType name has no matching constant.
     */
    suspend fun fetchBeneficiaries(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        fromDate: DateTime?,
        readinessTokens: List<String>?,
    ): ZWBeneficiariesResponseModel = api.fetchBeneficiaries(ItemTypeModel.valueOf(itemType.name), distributionSiteId,
        page ?: "", 1000, fromDate ?: DateTime(0), readinessTokens.orEmpty())

    suspend fun saveBeneficiaries(beneficiaries: Collection<ZWBeneficiaryModel>) =
        beneficiaryDao.insertBeneficiaries(beneficiaries.map {
            // The last Beneficiary2 argument is always null here. An absent householdMembership
            // list yields a beneficiary with no household links.
            BeneficiaryWithCards(
                beneficiary = Beneficiary2(it.id, it.firstName, it.lastName, it.isMainBeneficiary, it.householdId,
                    it.householdName, it.realHouseholdId, it.idNumber, it.idType, null),
                beneficiaryCards = it.householdMembership.orEmpty().map { membership ->
                    HouseholdMembershipEntity(membership.householdId, membership.householdName, membership.realHouseholdId)
                },
            )
        })

    /**
     * Each id is wrapped in a BeneficiaryKey, since the DAO deletes by key.
     */
    suspend fun deleteBeneficiaries(ids: Collection<String>) =
        beneficiaryDao.deleteBeneficiaries(ids.map { Beneficiary2.BeneficiaryKey(it) })

    /**
     * Reads every cached beneficiary with its households and converts each one; loadItem and
     * loadItems both filter this full read.
     */
    override suspend fun loadAllItems(): List<ZWBeneficiary> = beneficiaryDao.getAllBeneficiaries().map { it.toZWBeneficiary() }

    /**
     * Returns the first beneficiary whose id matches, or null when none is cached.
     */
    override suspend fun loadItem(id: String): ZWBeneficiary? = loadAllItems().firstOrNull { it.id == id }

    /**
     * The beneficiaries who hold the ID number.
     */
    override suspend fun loadItems(id: String): List<ZWBeneficiary> = loadAllItems().filter { it.idNumber == id }

    /**
     * Writes one ZWBeneficiary through the same mapping as saveBeneficiaries, so both paths store
     * identical rows.
     */
    override suspend fun saveItem(item: ZWBeneficiary) = beneficiaryDao.insertBeneficiaries(listOf(BeneficiaryWithCards(
        Beneficiary2(item.id, item.firstName, item.lastName, item.isMainBeneficiary, item.householdId, item.householdName,
            item.realHouseholdId, item.idNumber, item.idType, null),
        item.householdMembership.orEmpty().map { HouseholdMembershipEntity(it.householdId, it.householdName, it.realHouseholdId) },
    )))

    /**
     * Null household names and real household ids become empty strings, both on the beneficiary
     * and on each of its memberships.
     */
    private fun BeneficiaryWithCards.toZWBeneficiary() = ZWBeneficiary(beneficiary.id, beneficiary.firstName, beneficiary.lastName,
        beneficiary.isMainBeneficiary, beneficiary.householdId, beneficiary.householdName.orEmpty(), beneficiary.realHouseholdId.orEmpty(),
        beneficiary.idNumber, beneficiary.idType,
        ArrayList(beneficiaryCards.map { ZWHouseholdMembership(it.householdId, it.householdName.orEmpty(), it.realHouseholdId.orEmpty()) }))
}
