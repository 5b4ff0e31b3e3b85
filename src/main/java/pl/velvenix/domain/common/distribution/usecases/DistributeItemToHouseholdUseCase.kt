/*
 * Declares one suspending call that takes a household id, an ItemType and an employee id, and
 * returns nothing.
 */
package pl.velvenix.domain.common.distribution.usecases

import pl.velvenix.domain.common.types.ItemType

interface DistributeItemToHouseholdUseCase {
    suspend fun distribute(
        householdId: String,
        itemType: ItemType,
        employeeId: String
    )
}
