/*
 * Suspending invoke that returns the COItem card for an id, or null.
 */
package pl.velvenix.domain.countries.co.usecase

import app.items.model.COItem as BeneficiaryCard

interface GetBeneficiaryCollectedCardUseCase {

    suspend operator fun invoke(id: String): BeneficiaryCard?
}
