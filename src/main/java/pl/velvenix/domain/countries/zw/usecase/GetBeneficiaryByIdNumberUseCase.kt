/*
 * Declares finding a beneficiary by ID number, answered as BeneficiaryLookupResult.
 */
package pl.velvenix.domain.countries.zw.usecase

interface GetBeneficiaryByIdNumberUseCase {
    suspend operator fun invoke(idNumber: String): BeneficiaryLookupResult
}
