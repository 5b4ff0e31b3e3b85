/*
 * Declares a suspending call that takes one string id and returns Any.
 */
package pl.velvenix.domain.common.distribution.usecases

interface GetBeneficiaryItemUseCase {
    /**
     * Callers must cast the Any result to a concrete type before they can use it.
     */
    suspend fun getBeneficiaryItemsGrouped(id: String): Any
}
