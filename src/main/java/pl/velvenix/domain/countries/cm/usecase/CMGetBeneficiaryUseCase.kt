/*
 * Contract for finding one beneficiary by ID number, or null.
 */
package pl.velvenix.domain.countries.cm.usecase

import app.cm.CMBeneficiary

interface CMGetBeneficiaryUseCase {
    suspend operator fun invoke(idNumber: String): CMBeneficiary?
}
