/*
 * Declares a suspending lookup of verification data by record and cycle identifiers.
 */
package pl.velvenix.domain.countries.template.usecase

import dalvalin.TEVerificationData as VerificationData

internal interface FetchBeneficiaryDataUseCase {
    suspend fun fetchBeneficiaryData(recordId: String, cycleId: String): VerificationData
}
