package pl.velvenix.domain.countries.pe.usecase

import app.pe.PEBeneficiary
import pl.velvenix.database.dao.BeneficiaryDao

/**
 * The site's beneficiaries the sync kept, to look the collector up by name.
 */
class GetBeneficiariesByNameUseCase(private val beneficiaryDao: BeneficiaryDao) {
    suspend operator fun invoke(): List<PEBeneficiary> = beneficiaryDao.getAllBeneficiaries().map {
        with(it.beneficiary) {
            PEBeneficiary(id, firstName, lastName, isMainBeneficiary, householdId, householdName.orEmpty(), realHouseholdId.orEmpty(),
                idNumber, idType, distributedItemId, ArrayList())
        }
    }
}

/**
 * The beneficiaries whose name holds the query typed, in any case; all of them for a blank query.
 */
class NameFilterUseCase {
    operator fun invoke(beneficiaries: List<PEBeneficiary>, query: String): List<PEBeneficiary> =
        beneficiaries.filter { it.name.contains(query.trim(), ignoreCase = true) }
}
