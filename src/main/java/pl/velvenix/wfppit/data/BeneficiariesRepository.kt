package pl.velvenix.wfppit.data

import pl.velvenix.wfppit.data.db.dao.BeneficiaryDao
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryCollector
import pl.velvenix.wfppit.domain.model.Beneficiary

/**
 * The beneficiaries kept in the pit database, with their household memberships.
 */
class BeneficiariesRepository(
    private val beneficiaryDao: BeneficiaryDao,
    private val distributionDao: pl.velvenix.database.dao.DistributionDao? = null,
) {
    /**
     * Stores the beneficiary, replacing the one with the same id.
     */
    suspend fun saveBeneficiary(beneficiary: Beneficiary) {
        beneficiaryDao.insertBeneficiaries(arrayListOf(beneficiary))
    }

    /**
     * Every beneficiary of every household, each once.
     */
    suspend fun getBeneficiaries(): List<Beneficiary> = beneficiaryDao.getAllHouseholds()
        .flatMap { household -> household.beneficiaries.map { it.id } }
        .distinct()
        .mapNotNull { beneficiaryDao.getBeneficiaryById(it)?.toBeneficiary() }

    suspend fun getHouseholdBeneficiaries(householdId: String): List<Beneficiary> =
        beneficiaryDao.getBeneficiariesByHousehold(householdId).map { it.toBeneficiary() }

    /**
     * Who may collect for the household: its beneficiaries kept on the device.
     */
    suspend fun getCachedCollectors(householdId: String): List<BeneficiaryCollector> =
        getHouseholdBeneficiaries(householdId).map { BeneficiaryCollector(it) }

    /**
     * The cards given out on this device to the household (or to the person with this ID), each as
     * a "card" at the site it was given out at.
     */
    suspend fun getDistributionItems(householdId: String?, personalId: String?): List<DistributionItem> {
        val beneficiaryIds = personalId?.let { id ->
            getBeneficiaries().filter { it.idNumber.equals(id, ignoreCase = true) }.map { it.id }
        }.orEmpty()
        return distributionDao?.getAll().orEmpty()
            .filter { it.householdId.equals(householdId, ignoreCase = true) || it.beneficiaryId in beneficiaryIds }
            .map { DistributionItem("card", it.distributionSiteId, it.barcode) }
    }

    data class DistributionItem(val type: String, val value: String, val name: String)
}
