/*
 * Forwards the ID number to the repository's getBeneficiaryByIdNumber and returns its nullable
 * result as is.
 */
package pl.velvenix.domain.countries.cm.usecase

import app.cm.CMBeneficiary
import cmdata.CMBeneficiaryRepository

class CMGetBeneficiaryUseCaseImpl(
    private val repository: CMBeneficiaryRepository
) : CMGetBeneficiaryUseCase {
    override suspend fun invoke(idNumber: String): CMBeneficiary? =
        repository.getBeneficiaryByIdNumber(idNumber)
}
