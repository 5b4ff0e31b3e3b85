package pl.velvenix.domain.countries.bf.usecase

import app.bf.Item as Card

interface GetCardForDistributionUseCase {

    /**
     * Suspending call with a nullable result; callers must handle a missing card.
     */
    suspend operator fun invoke(id: String): Card?
}
