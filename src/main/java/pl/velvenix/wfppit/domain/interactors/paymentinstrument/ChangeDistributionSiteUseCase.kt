package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import pl.velvenix.wfppit.data.network.ChangeDistributionSiteRequest

/**
 * Changes the distribution site of the cards the request names, online.
 */
fun interface ChangeDistributionSiteUseCase {
    suspend operator fun invoke(request: ChangeDistributionSiteRequest)
}
