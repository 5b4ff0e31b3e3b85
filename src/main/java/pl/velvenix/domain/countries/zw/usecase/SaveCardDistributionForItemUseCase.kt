package pl.velvenix.domain.countries.zw.usecase

import pl.velvenix.domain.common.types.ItemType
import app.distribution2.ItemToDistribution

interface SaveCardDistributionForItemUseCase {
    /**
     * Returns Unit, so failure can only surface as a thrown exception.
     */
    suspend operator fun invoke(itemToDistribution: ItemToDistribution, itemType: ItemType)
}
