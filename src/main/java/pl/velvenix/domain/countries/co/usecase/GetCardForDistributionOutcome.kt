package pl.velvenix.domain.countries.co.usecase

import app.items.model.COItem

sealed class GetCardForDistributionOutcome {
    data class Success(val item: COItem) : GetCardForDistributionOutcome()

    /**
     * The card is the site's but can no longer be handed over (already handed over, cancelled or replaced).
     */
    object Error : GetCardForDistributionOutcome()

    object NotFound : GetCardForDistributionOutcome()
}
