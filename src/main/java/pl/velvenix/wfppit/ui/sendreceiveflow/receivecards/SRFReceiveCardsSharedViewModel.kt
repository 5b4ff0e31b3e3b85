package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.network.sendandreceive.SendAndReceiveApi
import boxes.BoxDraft
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.velvenix.network.common.sendandreceive.models.requests.AcceptHandoverRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.BoxHandoverableRequestModel
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getUserCountry
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFListState
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFLoader
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper
import pl.velvenix.wfppit.ui.sendreceiveflow.boxWithItems
import pl.velvenix.wfppit.ui.sendreceiveflow.SendReceiveFlowDirections
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType
import pl.velvenix.wfppit.utils.PopupHelper
import kotlin.coroutines.cancellation.CancellationException

/**
 * The boxes other offices handed over to this one (the send-and-receive RECEIVE tab), page after
 * page; accepting one takes it into the office's cards held, after which the lists load again.
 */
class SRFReceiveCardsSharedViewModel(
    initialValue: SRFReceiveCardsScreenData,
    pagedReceive: Flow<PagingData<BoxDraft>>,
    private val api: SendAndReceiveApi,
    private val sessionReader: AuthSessionSource,
    private val configuration: SessionConfig,
    private val srfRefreshHelper: SRFRefreshHelper,
    val loader: SRFLoader,
    val listState: SRFListState,
) : ObservableViewModel<SRFReceiveCardsScreenData>(initialValue) {

    val pit2PagingData: Flow<PagingData<BoxDraft>> = pagedReceive.cachedIn(viewModelScope)

    /**
     * The same boxes, each as handed over and waiting for this office.
     */
    val pagingData: Flow<PagingData<Box>> = pit2PagingData.map { items -> items.map { Box(it, "CREATE", "HANDOVER") } }

    fun onAcceptClicked(box: Box) = accept(box.number)

    fun onAcceptClicked(item: BoxDraft) = accept(item.barcode)

    private fun accept(barcode: String) {
        launchLoadingSingular {
            try {
                api.accept(country(), type(), AcceptHandoverRequestModel(listOf(BoxHandoverableRequestModel(barcode)), emptyList()))
                // From the details the lists are told once back.
                srfRefreshHelper.refreshWhenListening()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                messageDisplayer.showError(e)
            }
        }
    }

    fun onDetailsClicked(box: Box) = navigator.navigate(SendReceiveFlowDirections.OpenBoxDetails(box))

    /**
     * The box shown in the details, with its cards as the server holds them (a tab's box carries only
     * their count).
     */
    fun loadBoxDetails(box: Box) {
        value = value.copy(selectedBox = box, receivedItems = emptyList())
        launchLoadingSingular {
            try {
                value = value.copy(receivedItems = api.boxWithItems(country(), type(), box).paymentInstruments)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                messageDisplayer.showError(e)
            }
        }
    }

    /**
     * Accepts the box of the details, then goes back to the lists.
     */
    fun confirmBox(box: Box?) {
        if (box == null) return
        navigator.navigateBack()
        accept(box.number)
    }

    fun onDetailsClicked(item: BoxDraft) = onDetailsClicked(Box(item, null, null))

    fun onReportIssueClicked(box: Box) = navigator.navigate(SendReceiveFlowDirections.actionToReport(box, null))

    fun onReportIssueClicked(item: BoxDraft) = onReportIssueClicked(Box(item, null, null))

    /**
     * Offers the box's reports, as lost or damaged, beside the anchor.
     */
    fun onMoreClicked(box: Box, anchor: View) {
        PopupHelper.showTwoLinePopup(
            anchor.context,
            anchor,
            anchor.context.getString(R.string.report_as_lost),
            anchor.context.getString(R.string.report_as_damaged),
            { navigator.navigate(SendReceiveFlowDirections.actionToReport(box, ReportType.LOST)) },
            { navigator.navigate(SendReceiveFlowDirections.actionToReport(box, ReportType.DAMAGED)) },
        )
    }

    fun onMoreClicked(item: BoxDraft, anchor: View) = onMoreClicked(Box(item, null, null), anchor)

    /**
     * To the scanner that accepts cards one by one.
     */
    fun handleAcceptClick() = navigator.navigate(R.id.showSRFAcceptCardsScannerScreen, bundleOf())

    /**
     * To the scanner that adds cards to the office (action type 13).
     */
    fun handleCreateItemsClick() = navigator.navigate(R.id.showSRFAddCardsScannerScreen, bundleOf("action_type_key" to 13))

    private fun country() = (getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")).code

    private fun type() = configuration.configuration.itemType.name
}
