/*
 * Holds the state of the cards screen. On creation it copies the offices and flow type from the
 * session, exposes three paged item streams, and starts loading the daily distribution counters
 * and the current site name. The click handlers navigate to box or card details. performSync runs
 * a country sync, reports the outcome as a message, then reloads the counters. Each update
 * replaces value with a copy that changes only its own fields.
 */
package pl.velvenix.wfppit.ui.teldatix.cards

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import pl.velvenix.wfppit.mvvm.launchLoading
import app.teldatix.menu.CardStepsProvider
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.domain.interactors.box.GetForDistributionItemsAsBoxes
import pl.velvenix.wfppit.domain.interactors.dailycounters.DailyCountersInteractor
import pl.velvenix.wfppit.domain.interactors.dailycounters.GetDailyCounters
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.main.synchronization.CountrySync
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.common.customviews.DailyCountersType
import pl.velvenix.wfppit.utils.SyncHelper
import kotlin.coroutines.cancellation.CancellationException

class CardsScreenViewModel(
    private val sessionReader: AuthSessionSource,
    getForDistributionItemsAsBoxes: GetForDistributionItemsAsBoxes,
    getDistributedItemsFlow: GetDistributedItemsFlow,
    getReturnItemsFlow: GetReturnItemsFlow,
    private val getLocalDailyCounters: DailyCountersInteractor,
    private val getDistributionSiteDailyCounters: GetDailyCounters,
    private val getCurrentDistributionSiteName: DistributionSiteNameProvider,
    val distributionScannersNavProvider: CardStepsProvider,
    private val syncProcessor: CountrySync,
    private val syncHelper: SyncHelper
) : ObservableViewModel<CardsScreenData>(CardsScreenData()) {

    /**
     * Kotlin runs init blocks and property initializers in the order written. This block runs
     * first, and the second init block runs only after the three paged flows exist. A null office
     * list from the session is stored as empty.
     */
    init {
        value = value.copy(offices = sessionReader.getOffices() ?: listOf())
        value = value.copy(flowType = sessionReader.getFlow())
    }

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so collectors that subscribe again share
     * them instead of starting a new load. The cache ends when the scope is cancelled.
     */
    val forDistributionBoxes = getForDistributionItemsAsBoxes().cachedIn(viewModelScope)

    /**
     * The synchronised items already distributed.
     */
    val distributedItems = getDistributedItemsFlow().cachedIn(viewModelScope)

    val returnedItems = getReturnItemsFlow().cachedIn(viewModelScope)

    init {
        updateTodayDistributionsCount()
        updateCurrentDistributionSiteName()
    }

    fun updateCurrentDistributionSiteName() {
        launchLoading {
            val currentSiteName = getCurrentDistributionSiteName()
            // A null name keeps the previously shown name instead of clearing it.
            if (currentSiteName != null) {
                value = value.copy(currentDistributionSiteName = currentSiteName)
            }
        }
    }


    fun updateTodayDistributionsCount() {
        launchLoadingSingular {
            val remoteCount = getDistributionSiteDailyCounters()
            val localCount = getLocalDailyCounters(DailyCountersType.DISTRIBUTION)
            // Both counters are written in one copy, so they change together. If either call
            // throws, this line is not reached and both keep their old values.
            value = value.copy(localDistributionsCount = localCount, remoteDistributionsCount = remoteCount)
        }
    }

    /**
     * A box of several cards opens its details.
     */
    fun onDistributionBoxClicked(box: Box) {
        navigator.navigate(TeldaTixDirections.ShowForDistributionBoxDetailsScreen(box))
    }

    /**
     * A lone card (or an empty box, with no card) opens the card's details.
     */
    fun onDistributionCardClicked(instrument: PaymentInstrument?) {
        navigator.navigate(FlowDestinations.InstrumentDetails(instrument))
    }

    fun performSync() {
        launchLoadingSingular {
            try {
                syncProcessor.synchronize(false, false)
                messageDisplayer.showStringRes(R.string.synchronization_successful)
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                // Only failures go to syncHelper. Success just shows the string resource.
                syncHelper.onSyncResult(false, ex)
                messageDisplayer.showError(ex)
            }
            // Counters are refreshed whether or not the sync succeeded
            updateTodayDistributionsCount()
        }
    }

    companion object

}
