package pl.velvenix.domain.countries.cm.usecase

import app.cm.CMItem
import cmdata.CMCardRepository

/**
 * The card of the household given, whatever its tab, so the caller can tell a card already handed
 * out from none.
 */
class CMGetCardForDistributionUseCaseImpl(
    private val repository: CMCardRepository,
) : GetCardForDistributionUseCase {
    override suspend fun invoke(id: String): CMItem? = repository.getCardForDistribution(id)
}
