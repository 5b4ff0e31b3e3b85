package pl.velvenix.wfppit.ui.sendreceiveflow.handedover

import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import app.network.sendandreceive.SendAndReceiveApi
import boxes.BoxDraft
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import pl.velvenix.network.common.sendandreceive.models.requests.AcceptHandoverRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.BoxHandoverableRequestModel
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.session.getUserCountry
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper
import pl.velvenix.wfppit.ui.sendreceiveflow.boxWithItems
import kotlin.coroutines.cancellation.CancellationException

/**
 * The boxes this office handed over and still waiting for the other office (the send-and-receive
 * HANDED_OVER tab), page after page; a hand-over can be cancelled, after which the lists load again.
 */
class SRFHandedOverSharedViewModel(
    initialValue: SRFHandedOverScreenData,
    pagedHandedOver: Flow<PagingData<BoxDraft>>,
    private val api: SendAndReceiveApi,
    private val sessionReader: AuthSessionSource,
    private val configuration: SessionConfig,
    private val srfRefreshHelper: SRFRefreshHelper,
) : ObservableViewModel<SRFHandedOverScreenData>(initialValue) {

    val handedOverItems: Flow<PagingData<BoxDraft>> = pagedHandedOver.cachedIn(viewModelScope)

    private val searchedNumber = MutableStateFlow("")

    /**
     * The handed-over boxes whose number holds the searched text, each still waiting for the other
     * office.
     */
    val handedOverBoxes: Flow<PagingData<Box>> = handedOverItems.combine(searchedNumber) { items, number ->
        items.filter { it.barcode.contains(number, ignoreCase = true) }.map { Box(it, "CREATE", "HANDOVER") }
    }

    fun onSearchBoxTextUpdate(text: CharSequence) {
        searchedNumber.value = text.toString()
    }

    /**
     * The box chosen, with its cards as the server holds them (a tab's box carries only their count).
     */
    fun selectBox(box: Box) {
        value = value.copy(selectedBox = box)
        launchLoadingSingular {
            try {
                value = value.copy(selectedBox = api.boxWithItems(country(), type(), box))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                messageDisplayer.showError(e)
            }
        }
    }

    /**
     * The details of the box chosen in the list.
     */
    fun openDetails(box: Box) {
        selectBox(box)
        navigator.navigate(ActionOnlyNavDirections(R.id.showSRFHandedOverDetailsScreen))
    }

    /**
     * With no box to show, the lists load again.
     */
    fun reload() {
        viewModelScope.launch { srfRefreshHelper.refreshEvents.emit(Unit) }
    }

    fun acceptHandOver(item: BoxDraft) {
        launchLoadingSingular {
            try {
                api.accept(country(), type(), AcceptHandoverRequestModel(listOf(BoxHandoverableRequestModel(item.barcode)), emptyList()))
                srfRefreshHelper.refreshEvents.emit(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                messageDisplayer.showError(e)
            }
        }
    }

    /**
     * The overlay stays until the lists have loaded again (cancelHandOverAndRefreshCompleted).
     */
    fun cancelHandOver(item: BoxDraft) = cancelHandOver(item.barcode)

    fun cancelHandOver(box: Box) = cancelHandOver(box.number)

    private fun cancelHandOver(barcode: String) {
        value = value.copy(isCancelHandoverLoading = true)
        viewModelScope.launch {
            try {
                api.cancelHandover(country(), type(), barcode)
                srfRefreshHelper.refreshEvents.emit(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                value = value.copy(isCancelHandoverLoading = false)
                messageDisplayer.showError(e)
            }
        }
    }

    fun cancelHandOverAndRefreshCompleted() {
        value = value.copy(isCancelHandoverLoading = false)
    }

    private fun country() = (getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")).code

    private fun type() = configuration.configuration.itemType.name
}
