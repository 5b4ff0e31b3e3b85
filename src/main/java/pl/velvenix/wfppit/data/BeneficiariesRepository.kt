package pl.velvenix.wfppit.data

import pl.velvenix.wfppit.data.db.dao.BeneficiaryDao
import pl.velvenix.wfppit.domain.model.Beneficiary

/**
 * The beneficiaries kept in the pit database, with their household memberships.
 */
class BeneficiariesRepository(
    private val beneficiaryDao: BeneficiaryDao,
) {
    /**
     * Stores the beneficiary, replacing the one with the same id.
     */
    suspend fun saveBeneficiary(beneficiary: Beneficiary) {
        beneficiaryDao.insertBeneficiaries(arrayListOf(beneficiary))
    }
}
