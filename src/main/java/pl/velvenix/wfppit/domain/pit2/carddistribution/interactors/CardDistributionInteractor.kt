/*
 * Declares a suspending operation that distributes one card, identified by its id string.
 */
package pl.velvenix.wfppit.domain.pit2.carddistribution.interactors

interface CardDistributionInteractor {
    suspend fun distributeCard(cardId: String)
}
