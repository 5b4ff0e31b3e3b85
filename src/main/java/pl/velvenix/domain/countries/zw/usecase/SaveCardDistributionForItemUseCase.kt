package pl.velvenix.domain.countries.zw.usecase

import pl.velvenix.domain.common.types.ItemType
import app.distribution2.ZWItemToDistribution as ItemToDistribution

interface SaveCardDistributionForItemUseCase {
    /**
     * Returns the result of the upload; a failure is reported rather than thrown.
     */
    suspend operator fun invoke(itemToDistribution: ItemToDistribution, itemType: ItemType): String?
}
