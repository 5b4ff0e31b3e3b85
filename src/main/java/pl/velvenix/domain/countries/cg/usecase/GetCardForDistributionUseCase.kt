package pl.velvenix.domain.countries.cg.usecase

import app.distribution.model3.CGItem as Card

interface GetCardForDistributionUseCase {

    /**
     * Must be called from a coroutine; a null result needs handling.
     */
    suspend operator fun invoke(id: String): Card?
}
