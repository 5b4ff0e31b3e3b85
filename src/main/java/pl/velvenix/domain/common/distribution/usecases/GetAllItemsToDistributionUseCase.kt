/*
 * Declares a suspending call with no parameters that returns nothing.
 */
package pl.velvenix.domain.common.distribution.usecases

interface GetAllItemsToDistributionUseCase {
    suspend fun getAllItemsToDistribution()
}
