/*
 * Declares a suspending call keyed by a household id that returns nothing.
 */
package pl.velvenix.domain.common.distribution.usecases

interface GetActiveItemsByHouseholdIdUseCase {
    suspend fun getActiveItemsByHouseholdId(
        householdId: String
    )
}
