package pl.velvenix.domain.common.distribution.usecases

import pl.velvenix.domain.common.types.ItemType

/**
 * Stores a single item for distribution.
 */
interface StoreItemToDistributionUseCase {
    /**
     * The parameters are plain strings, so two ids of different kinds can be swapped without a
     * compile error.
     */
    suspend fun storeItem(householdId: String, itemId: String, itemType: ItemType, employeeId: String)
}
