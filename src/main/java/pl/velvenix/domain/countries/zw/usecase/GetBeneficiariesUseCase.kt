/*
 * Declares a suspend contract that returns the full list of beneficiaries.
 */
package pl.velvenix.domain.countries.zw.usecase

import app.distribution2.ZWBeneficiary as Beneficiary2

interface GetBeneficiariesUseCase {
    suspend operator fun invoke(): List<Beneficiary2>
}
