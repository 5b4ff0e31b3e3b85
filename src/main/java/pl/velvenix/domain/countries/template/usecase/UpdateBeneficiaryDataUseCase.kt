/*
 * Declares overwriting the firstName, lastName and name of a beneficiary found by id.
 */
package pl.velvenix.domain.countries.template.usecase

internal interface UpdateBeneficiaryDataUseCase {
    suspend fun updateBeneficiaryData(id: String, firstName: String, lastName: String, name: String)
}
