package pl.velvenix.domain.countries.cm.usecase

import app.callbacks.ResultCallback
import cmdistribution.CardDistributionRepository
import app.cm.CMItemToDistribution
import pl.velvenix.domain.common.types.ItemType
import kotlin.coroutines.cancellation.CancellationException

class CMSendCardDistributionUseCaseImpl(
    private val distributionRepository: CardDistributionRepository,
    private val logRelay: ResultCallback,
) : CMSendCardDistributionUseCase {
    /**
     * Any exception but cancellation is reported to logRelay and swallowed, so a null return can
     * mean either a failed upload or a null result.
     */
    override suspend fun invoke(item: CMItemToDistribution, type: ItemType): String? {
        var result: String? = null
        try {
            result = distributionRepository.uploadCardsOfType(listOf(item), type)
            // Runs only after the typed upload succeeds; if this call throws, the typed result is
            // still returned.
            distributionRepository.uploadCards(listOf(item))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            logRelay.onFailure(e)
        }
        return result
    }

}
