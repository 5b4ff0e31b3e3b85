/*
 * Sends the gathered boxes and cards out for distribution at the user's site, then resets the
 * selection and goes back, or shows the error.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards

import app.network.api.DistributionApi
import pl.velvenix.network.common.sendandreceive.models.requests.AddForDistributionRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.BoxHandoverableRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.BoxedItemHandoverableRequestModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getUserCountry
import pl.velvenix.wfppit.ui.sendreceiveflow.addcards.SRFAddCardsSharedViewModel
import kotlin.coroutines.cancellation.CancellationException

/**
 * The cards tab's add: the whole boxes and the single cards of other boxes gathered go out for
 * distribution at the user's site (DistributionApi's add-for-distribution), then back to the cards.
 */
fun SRFAddCardsSharedViewModel.confirmAddForDistribution(api: DistributionApi, sessionReader: AuthSessionSource, configuration: SessionConfig) {
    // Runs as a single loading job; the state's loading flag covers the request.
    launchLoadingSingular {
        try {
            val boxes = value.boxHandoverables.map { it.boxSerialNumber }
            // A missing country throws here, and the catch below shows it as an error. Cards
            // already inside a listed box are left out. For example, with boxes [B1], an item of
            // B1 is dropped and an item of B2 is sent singly.
            api.addForDistribution(
                (getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")).code,
                configuration.configuration.itemType.name,
                sessionReader.getSiteId(),
                AddForDistributionRequestModel(
                    boxes.map { BoxHandoverableRequestModel(it) },
                    value.items.filter { it.boxNumber !in boxes }.map { BoxedItemHandoverableRequestModel(it.barcode) },
                ),
            )
            // Reached only when the request succeeds, so a failure keeps the selection.
            resetSelection()
            navigator.navigateBack()
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the job is not shown as an error.
            throw e
        } catch (e: Exception) {
            messageDisplayer.showError(e)
        }
    }
}
