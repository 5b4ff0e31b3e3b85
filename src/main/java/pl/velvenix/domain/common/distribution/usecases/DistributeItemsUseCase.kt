/*
 * Declares a suspending call that takes a list of items and returns nothing.
 */
package pl.velvenix.domain.common.distribution.usecases

interface DistributeItemsUseCase  {
    /**
     * Because the elements are typed as Any, the compiler does not check what goes into the list.
     */
    suspend fun distributeItems(
        items: List<Any>
    )
}
