/*
 * Sends the site change for the current selection and reports the outcome to the user. It
 * synchronizes before and after sending. When offline change is enabled it uses the use case with
 * box handoverables and item barcodes; otherwise it sends selected and excluded ids. On success it
 * shows a message and calls resetAndHide.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

import pl.velvenix.wfppit.data.network.ChangeDistributionSiteRequest
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.productiontest.R
import org.slf4j.LoggerFactory
import retrofit2.HttpException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun ChangeSiteScreenViewModel.confirmChangeSite(selectedDistributionSiteId: String) {
    try {
        syncProcessor.synchronize(false, false)
        if (configuration.configuration.enableOfflineChangeDistributionSite) {
            val boxesToSend = value.boxHandoverables
            val itemsToSend = value.itemsBarcodes
            changeSiteUseCase.sendAndReceiveFromLocation(boxesToSend, itemsToSend, selectedDistributionSiteId)
        } else {
            val ids = value.ids
            val excluded = value.excludedIds
            changeDistributionSite(
                ChangeDistributionSiteRequest(
                    ids,
                    excluded,
                    selectedDistributionSiteId
                )
            )
        }
        syncProcessor.synchronize(false, false)
        messageDisplayer.showStringRes(R.string.payment_instruments_changed_successfully)
        resetAndHide()
    } catch (e: HttpException) {
        messageDisplayer.showStringRes(R.string.some_cards_are_no_longer_assigned)
    } catch (e: UnknownHostException) {
        messageDisplayer.showStringRes(R.string.this_action_requires_internet_connection)
    } catch (e: CancellationException) {
        // Rethrown ahead of the generic branch so coroutine cancellation is not swallowed.
        throw e
    } catch (e: Exception) {
        LoggerFactory.getLogger(ChangeSiteScreenViewModel::class.java).error("change site screen sync failed: {}", e.message)
        // Only unexpected failures are logged and handed to syncHelper.
        syncHelper.onSyncResult(false, e)
        messageDisplayer.showError(e)
    }
}
