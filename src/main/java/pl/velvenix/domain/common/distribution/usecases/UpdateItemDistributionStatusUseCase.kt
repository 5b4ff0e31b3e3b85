/*
 * Declares a suspending update for one item, selected by an id and an ItemType, with a Boolean
 * honorServerTimestamp flag passed through to the implementation.
 */
package pl.velvenix.domain.common.distribution.usecases

import pl.velvenix.domain.common.types.ItemType

interface UpdateItemDistributionStatusUseCase {
    suspend fun updateItemDistributionStatus(
        id: String,
        itemType: ItemType,
        honorServerTimestamp: Boolean,
    )
}
