package pl.velvenix.domain.countries.template.usecase

import dalvalin.TEItemToDistribution
import pl.velvenix.domain.common.types.ItemType

/**
 * Declares sending one card distribution for an item type, answered with a nullable String.
 */
interface SendCardDistributionUseCase {
    suspend operator fun invoke(item: TEItemToDistribution, type: ItemType): String?
}
