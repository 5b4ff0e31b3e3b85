/*
 * Suspending invoke that returns the CMBeneficiary for an id number, or null.
 */
package pl.velvenix.domain.countries.cm.usecase

import app.cm.CMBeneficiary as Beneficiary

interface GetBeneficiaryByIdNumberUseCase {
    suspend operator fun invoke(idNumber: String): Beneficiary?
}
