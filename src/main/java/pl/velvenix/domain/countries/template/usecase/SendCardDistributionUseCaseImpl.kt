/*
 * Sends one distributed item to the server for the given type, then deletes that item from local
 * distributed storage. The server's response string is returned to the caller.
 */
package pl.velvenix.domain.countries.template.usecase

import app.callbacks.ResultCallback
import pl.velvenix.domain.common.types.ItemType
import dalvalin.TEItemToDistribution
import repositories.DistributionRepository

internal class SendCardDistributionUseCaseImpl(private val distributionRepository: DistributionRepository, private val logRelay: ResultCallback) : SendCardDistributionUseCase {
    override suspend operator fun invoke(item: TEItemToDistribution, type: ItemType): String? {
        // The sent result is still returned when only the local cleanup fails
        var response: String? = null
        return try {
            response = distributionRepository.sendCardDistribution(listOf(item), type)
            // Deletion runs only after the send returns, so a send that throws leaves the item
            // undeleted.
            distributionRepository.deleteDistributed(listOf(item))
            response
        }catch (e: Exception){
            e.printStackTrace()
            logRelay.onFailure(e)
            // If the send itself threw, response is still null here, so the caller gets null.
            response
        }
    }
}
