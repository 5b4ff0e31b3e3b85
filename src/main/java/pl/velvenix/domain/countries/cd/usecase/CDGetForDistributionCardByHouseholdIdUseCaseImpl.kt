/*
 * Turns the repository's item for a household id into Success, or into NoCardForHousehold when
 * nothing comes back.
 */
package pl.velvenix.domain.countries.cd.usecase

import distribution.model.CDItem as Item
import app.sync.api.ItemRepository

class CDGetForDistributionCardByHouseholdIdUseCaseImpl(private val repository: ItemRepository): CDGetForDistributionCardByHouseholdIdUseCase {
    override suspend operator fun invoke(householdId: String): HouseholdCardResult {
        // The household id is passed to deleteItem, and its nullable return value alone decides
        // the result.
        val card = repository.deleteItem(householdId)
        return if (card != null) {
            HouseholdCardResult.Success(card)
        } else {
            HouseholdCardResult.NoCardForHousehold
        }
    }

    sealed class HouseholdCardResult {
        object NoCardForHousehold : HouseholdCardResult()
        data class Success(val card: Item) : HouseholdCardResult()
    }
}
