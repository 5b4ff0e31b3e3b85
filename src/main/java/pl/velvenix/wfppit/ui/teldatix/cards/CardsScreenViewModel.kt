package pl.velvenix.wfppit.ui.teldatix.cards

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.converter.ConverterManager
import loading.launchLoading
import app.teldatix.menu.CardStepsProvider
import pl.velvenix.wfppit.domain.interactors.box.GetForDistributionItemsAsBoxes
import pl.velvenix.wfppit.domain.interactors.dailycounters.DailyCountersInteractor
import pl.velvenix.wfppit.domain.interactors.distributionsite.DistributionSiteNameProvider
import pl.velvenix.wfppit.main.synchronization.CountrySync
import pl.velvenix.wfppit.mvvm.BaseViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.common.customviews.DailyCountersType
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * Starts from a default CardsScreenData. The offices and flow type are copied once from the
 * session at construction, so later session changes are not reflected.
 */
class CardsScreenViewModel(
    private val sessionReader: AuthSessionSource,
    getForDistributionItemsAsBoxes: GetForDistributionItemsAsBoxes,
    getDistributedItemsFlow: GetDistributedItemsFlow,
    getReturnItemsFlow: GetReturnItemsFlow,
    private val getLocalDailyCounters: DailyCountersInteractor,
    private val getDistributionSiteDailyCounters: ConverterManager,
    private val getCurrentDistributionSiteName: DistributionSiteNameProvider,
    val distributionScannersNavProvider: CardStepsProvider,
    private val syncProcessor: CountrySync,
    private val syncHelper: SyncHelper
) : BaseViewModel<CardsScreenData>(CardsScreenData()) {

    init {
        data { copy(offices = sessionReader.offices) }
        data { copy(flowType = sessionReader.flowType) }
    }

    /**
     * cachedIn keeps one paging stream per ViewModel, so collectors that re-subscribe reuse the
     * loaded pages. The stream is cancelled when viewModelScope ends.
     */
    val forDistributionItems = getForDistributionItemsAsBoxes().cachedIn(viewModelScope)

    /**
     * The session name is read once here, when the flow is created.
     */
    val distributedItems = getDistributedItemsFlow(sessionReader.name).cachedIn(viewModelScope)

    val returnedItems = getReturnItemsFlow().cachedIn(viewModelScope)

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the session data
     * and the paged flows already exist when these loads start.
     */
    init {
        updateTodayDistributionsCount()
        updateCurrentDistributionSiteName()
    }

    private fun updateCurrentDistributionSiteName() {
        launchLoading {
            val currentSiteName = getCurrentDistributionSiteName()
            // A null name leaves the current value in the state unchanged.
            if (currentSiteName != null) {
                data { copy(currentDistributionSiteName = currentSiteName) }
            }
        }
    }


    private fun updateTodayDistributionsCount() {
        launchLoadingSingular {
            val remoteCount = getDistributionSiteDailyCounters()
            val localCount = getLocalDailyCounters(DailyCountersType.DISTRIBUTION)
            // Both counters are written in one update, so the state never pairs a new remote count
            // with an old local one.
            data { copy(localDistributionsCount = localCount, remoteDistributionsCount = remoteCount) }
        }
    }

    fun performSync() {
        launchLoadingSingular {
            try {
                syncProcessor.synchronize(false, false)
                messages.showStringRes(R.string.synchronization_successful)
            } catch (ex: Exception) {
                syncHelper.onSyncResult(false, ex)
                messages.showError(ex)
            }
            // Counters are refreshed whether or not the sync succeeded
            updateTodayDistributionsCount()
        }
    }

    companion object

}
