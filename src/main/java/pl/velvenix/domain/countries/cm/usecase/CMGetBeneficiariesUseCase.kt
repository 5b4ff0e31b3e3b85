/*
 * Contract for getting the full list of beneficiaries, with no filter.
 */
package pl.velvenix.domain.countries.cm.usecase

import app.cm.CMBeneficiary

interface CMGetBeneficiariesUseCase {
    suspend operator fun invoke(): List<CMBeneficiary>
}
