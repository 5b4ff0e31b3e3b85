package pl.velvenix.domain.countries.gt.usecase

/**
 * Whether a beneficiary may still be given a card.
 */
interface HasCollectedCard {
    suspend fun execute(beneficiaryId: String): HasCollectedCardResult

    sealed class HasCollectedCardResult {
        data object Distributable : HasCollectedCardResult()
        data object AlreadyDistributed : HasCollectedCardResult()
    }
}
