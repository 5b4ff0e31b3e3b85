/*
 * Suspending invoke that returns the CMItem card for an id, or null.
 */
package pl.velvenix.domain.countries.cm.usecase

import app.cm.CMItem as Card

interface GetCardForDistributionUseCase {

    suspend operator fun invoke(id: String): Card?
}
