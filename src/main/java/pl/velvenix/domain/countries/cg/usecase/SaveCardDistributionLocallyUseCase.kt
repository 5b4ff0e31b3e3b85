package pl.velvenix.domain.countries.cg.usecase

interface SaveCardDistributionLocallyUseCase {
    /**
     * Takes only a card id, with no beneficiary or distribution id.
     */
    suspend operator fun invoke(cardId: String): Boolean
}
