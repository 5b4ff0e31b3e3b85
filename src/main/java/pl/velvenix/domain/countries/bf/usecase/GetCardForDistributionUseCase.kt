package pl.velvenix.domain.countries.bf.usecase

import app.bf.Item as Card

interface GetCardForDistributionUseCase {

    /**
     * The card kept for the household id, one already handed out, or none.
     */
    suspend operator fun invoke(id: String): Result

    sealed class Result {
        data class Success(val card: Card) : Result()
        object AlreadyDistributed : Result()
        object NotFound : Result()
    }
}
