/*
 * Connects a local beneficiary database with a paged remote distribution API. Most reads load
 * every stored beneficiary together with its household-membership cards from the DAO, filter them
 * in memory, and convert them to the network model through the private toBeneficiary extension.
 * Writes go the other way through toEntity, and only cacheBeneficiaries also stores membership
 * rows. Network fetches map API records into the same model, replacing a missing household name
 * with an empty string and a missing main-beneficiary flag with false.
 */
package pl.velvenix.data.countries.lb

import distribution.api.LbDistributionApi
import app.distribution.model2.Beneficiary2 as BeneficiaryEntity
import app.distribution.model2.BeneficiaryWithCards
import app.distribution.model2.HouseholdMembershipEntity
import distribution3.LBBeneficiariesResponse as BeneficiariesResponse2
import distribution3.LBBeneficiary as Beneficiary2
import distribution3.LBHouseholdMembership as HouseholdMembership2
import org.joda.time.DateTime
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import app.data.sources.DistributionRepository

class LBBeneficiariesRepositoryImpl(
    private val lbApi: LbDistributionApi,
    private val beneficiaryDao: BeneficiaryDao,
) : DistributionRepository {
    /**
     * Loads the whole table and scans it in order. It returns null when no stored id matches, and
     * if ids repeat, the first one in DAO order wins.
     */
    override suspend fun getBeneficiaryById(id: String): Beneficiary2? {
        val beneficiaries = beneficiaryDao.getAllBeneficiaries()
        return beneficiaries.firstOrNull { it.beneficiary.id == id }?.toBeneficiary()
    }

    /**
     * Uses an exact, case-sensitive comparison on idNumber and returns an empty list when nothing
     * matches.
     */
    override suspend fun getBeneficiariesByIdNumber(idNumber: String): List<Beneficiary2> {
        val beneficiaries = beneficiaryDao.getAllBeneficiaries()
        return beneficiaries
            .filter { it.beneficiary.idNumber == idNumber}
            .map { it.toBeneficiary() }
    }

    override suspend fun getBeneficiaries(): List<Beneficiary2> {
        val beneficiaries = beneficiaryDao.getAllBeneficiaries()
        return beneficiaries.map { it.toBeneficiary() }
    }

    /**
     * Unlike the other reads, this one asks the DAO for a single household. Each result takes
     * householdId, householdName and realHouseholdId from that household's membership row rather
     * than from the beneficiary's own fields, and its membership list holds only that household. A
     * null household or null beneficiary list gives an empty result. A null household name or real
     * ID throws IllegalArgumentException, but only when at least one beneficiary is mapped.
     */
    override suspend fun getBeneficiariesByRealHouseholdId(realhouseholdid: String): List<Beneficiary2> {
        val householdWithBeneficiaries = beneficiaryDao.getHouseholdWithBeneficiaries(realhouseholdid)?.let {
            val realHouseholdId = it.householdMembership.realHouseholdId
            val householdName = it.householdMembership.householdName
            it.beneficiaries?.map { beneficiarie ->
                Beneficiary2(
                    id = beneficiarie.id,
                    firstName = beneficiarie.firstName,
                    lastName = beneficiarie.lastName,
                    isMainBeneficiary = beneficiarie.isMainBeneficiary,
                    householdId = it.householdMembership.householdId,
                    householdName = householdName
                        ?: throw IllegalArgumentException("Household Name can not be null"),
                    realHouseholdId = realHouseholdId
                        ?: throw IllegalArgumentException("Real Household ID can not be null"),
                    idNumber = beneficiarie.idNumber,
                    idType = beneficiarie.idType,
                    distributedItemId = beneficiarie.distributedItemId,
                    householdMembership = listOf(
                        HouseholdMembership2(
                            householdId = it.householdMembership.householdId,
                            householdName = householdName
                                ?: throw IllegalArgumentException("Household Name can not be null"),
                            realHouseholdId = realHouseholdId
                                ?: throw IllegalArgumentException("Real Household ID can not be null")
                        )
                    )
                )
            }
        }

        return householdWithBeneficiaries.orEmpty()
    }

    /**
     * Compares against each beneficiary's own householdName field, not its membership cards.
     * Stored null names never match, because the argument cannot be null.
     */
    override suspend fun getBeneficiariesByHouseholdName(householdWfpName: String): List<Beneficiary2> {
        val beneficiaries = beneficiaryDao.getAllBeneficiaries()
        val householdBeneficiaries = beneficiaries.filter {
            it.beneficiary.householdName == householdWfpName
        }

        return householdBeneficiaries.map { it.toBeneficiary() }
    }

    override suspend fun clearBeneficiaries() {
        beneficiaryDao.deleteAll()
    }

    /**
     * Each beneficiary becomes one entity plus one card per membership, and a null membership list
     * gives no cards. The whole input is mapped first and then written in a single DAO insert.
     */
    override suspend fun cacheBeneficiaries(beneficiaries: Iterable<Beneficiary2>) {
        beneficiaries.map {
            BeneficiaryWithCards(
                beneficiary = it.toEntity(),
                beneficiaryCards = it.householdMembership?.map { hm ->
                    HouseholdMembershipEntity(
                        householdId = hm.householdId,
                        householdName = hm.householdName,
                        realHouseholdId = hm.realHouseholdId
                    )
                } ?: emptyList())
        }.let {
            beneficiaryDao.insertBeneficiaries(it)
        }
    }

    override suspend fun getBeneficiariesFromNetwork(
        type: ItemType,
        sessionId: String,
        locationId: String,
        page: Int,
        timestamp: DateTime,
        networkStatus: List<String>,
    ): BeneficiariesResponse2 {
        // The item type is converted by enum constant name, so valueOf throws
        // IllegalArgumentException if ItemTypeModel has no constant with the same name. The page
        // number is sent as a string and the size is always PAGE_SIZE. A null reply yields an
        // empty response with no next page that echoes the requested timestamp.
        val apiResponse = lbApi.getBeneficiaries(
            type = ItemTypeModel.valueOf(type.name),
            distributionSiteId = locationId,
            page = page.toString(),
            size = PAGE_SIZE,
            fromDate = timestamp,
            readinessTokens = networkStatus
        ) ?: return BeneficiariesResponse2(arrayListOf(), null, timestamp, emptyList())

        // The server timestamp is wrapped in a DateTime, and nextPage and toRemove are passed
        // through unchanged.
        return BeneficiariesResponse2(
            beneficiaries = ArrayList(apiResponse.beneficiaries.map { beneficiary ->
                Beneficiary2(
                    id = beneficiary.id,
                    isMainBeneficiary = beneficiary.isMainBeneficiary ?: false,
                    firstName = beneficiary.firstName,
                    householdName = beneficiary.householdName ?: "",
                    realHouseholdId = beneficiary.realHouseholdId,
                    distributedItemId = beneficiary.distributedItemId,
                    householdId = beneficiary.householdId,
                    idNumber = beneficiary.idNumber,
                    idType = beneficiary.idType,
                    lastName = beneficiary.lastName,
                    householdMembership = beneficiary.householdMembership?.map { hm ->
                        HouseholdMembership2(
                            householdId = hm.householdId,
                            householdName = hm.householdName ?: "",
                            realHouseholdId = hm.realHouseholdId
                        )
                    },
                    phoneNumber = beneficiary.phoneNumber,
                    birthDate = beneficiary.birthDate
                )
            }),
            timestamp = DateTime(apiResponse.timestamp),
            nextPage = apiResponse.nextPage,
            toRemove = apiResponse.toRemove
        )
    }

    /**
     * Builds one BeneficiaryKey per id and hands them all to the DAO in one delete call.
     */
    override suspend fun deleteBeneficiariesByIds(ids: Iterable<String>) {
        val beneficiaryKeys = ids.map { BeneficiaryEntity.BeneficiaryKey(it) }

        beneficiaryDao.deleteBeneficiaries(beneficiaryKeys)
    }

    /**
     * Writes only the beneficiary row. Its household memberships are not stored here, unlike in
     * cacheBeneficiaries.
     */
    override suspend fun submitRequest(beneficiary: Beneficiary2) {
        beneficiaryDao.insertBeneficiary(beneficiary.toEntity())
    }
}

/**
 * Page size sent with every network fetch.
 */
private const val PAGE_SIZE = 1000

/**
 * Null household names and real IDs, on both the entity and each card, become empty strings. A
 * null value cached and read back therefore comes out as "".
 */
private fun BeneficiaryWithCards.toBeneficiary() = Beneficiary2(
    id = beneficiary.id,
    firstName = beneficiary.firstName,
    lastName = beneficiary.lastName,
    isMainBeneficiary = beneficiary.isMainBeneficiary,
    householdId = beneficiary.householdId,
    householdName = beneficiary.householdName.orEmpty(),
    realHouseholdId = beneficiary.realHouseholdId.orEmpty(),
    idNumber = beneficiary.idNumber,
    idType = beneficiary.idType,
    distributedItemId = beneficiary.distributedItemId,
    householdMembership = beneficiaryCards.map {
        HouseholdMembership2(it.householdId, it.householdName.orEmpty(), it.realHouseholdId.orEmpty())
    },
    birthDate = beneficiary.birthDate,
    phoneNumber = beneficiary.phoneNumber,
)

/**
 * Positional constructor call, so the argument order must match BeneficiaryEntity's parameter
 * order. Swapping two String fields here would still compile and silently store data in the wrong
 * columns.
 */
private fun Beneficiary2.toEntity() = BeneficiaryEntity(id, firstName, lastName, isMainBeneficiary, householdId,
    householdName, realHouseholdId, idNumber, idType, distributedItemId, birthDate, phoneNumber)
