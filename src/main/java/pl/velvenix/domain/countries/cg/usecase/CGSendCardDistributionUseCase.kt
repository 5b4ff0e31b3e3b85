/*
 * Contract for sending one CG item distribution under the given item type, answering with a
 * nullable String.
 */
package pl.velvenix.domain.countries.cg.usecase

import app.distribution.model3.CGItemToDistribution as ItemToDistribution
import pl.velvenix.domain.common.types.ItemType

interface CGSendCardDistributionUseCase {
    suspend operator fun invoke(itemToDistribution: ItemToDistribution, itemType: ItemType): String?
}
