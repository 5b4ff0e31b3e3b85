/*
 * Contract for sending one item of a given type, returning a nullable string.
 */
package pl.velvenix.domain.countries.cg.usecase

import app.distribution.model3.CGItemToDistribution as ItemToDistribution
import pl.velvenix.domain.common.types.ItemType

interface CGSendPinDistributionUseCase {
    suspend operator fun invoke(itemToDistribution: ItemToDistribution, itemType: ItemType): String?
}
