package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

import pl.velvenix.wfppit.data.network.ChangeDistributionSiteRequest
import pl.velvenix.wfppit.mvvm.show
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.productiontest.R
import retrofit2.HttpException
import java.net.UnknownHostException

internal suspend fun ChangeSiteScreenViewModel.confirmChangeSite(selectedDistributionSiteId: String) {
    try {
        // Sync runs both before and after the change. A failure in either sync lands in the catch
        // blocks below, and resetAndHide is then skipped.
        syncProcessor.synchronize(false, false)
        if (configuration.configuration.enableOfflineChangeDistributionSite) {
            val boxesToSend = state.boxHandoverables
            val itemsToSend = state.itemsBarcodes
            changeSiteUseCase.sendAndReceiveFromLocation(boxesToSend, itemsToSend, selectedDistributionSiteId)
        } else {
            val ids = state.ids
            val excluded = state.excludedIds
            changeDistributionSite(
                ChangeDistributionSiteRequest(
                    ids,
                    excluded,
                    selectedDistributionSiteId
                )
            )
        }
        syncProcessor.synchronize(false, false)
        messageDisplayer.show(R.string.payment_instruments_changed_successfully)
        resetAndHide()
    } catch (e: HttpException) {
        messageDisplayer.show(R.string.some_cards_are_no_longer_assigned)
    } catch (e: UnknownHostException) {
        messageDisplayer.show(R.string.this_action_requires_internet_connection)
    } catch (e: Exception) {
        mLogger.error(e.message, "change site screen sync failed: {}")
        syncHelper.onSyncResult(false, e)
        messageDisplayer.showError(e)
    }
}
