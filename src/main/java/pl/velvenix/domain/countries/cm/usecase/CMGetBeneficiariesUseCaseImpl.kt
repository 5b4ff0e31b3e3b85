/*
 * Returns the repository's getAllBeneficiaries result unchanged, with no filtering, caching or
 * error handling.
 */
package pl.velvenix.domain.countries.cm.usecase

import app.cm.CMBeneficiary
import cmdata.CMBeneficiaryRepository

class CMGetBeneficiariesUseCaseImpl(private val repository: CMBeneficiaryRepository) :
    CMGetBeneficiariesUseCase {
    override suspend fun invoke(): List<CMBeneficiary> = repository.getAllBeneficiaries()
}
