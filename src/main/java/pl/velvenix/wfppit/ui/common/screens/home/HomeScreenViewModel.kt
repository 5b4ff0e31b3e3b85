package pl.velvenix.wfppit.ui.common.screens.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.FlowNavDirectionProvider
import pl.velvenix.domain.common.types.SynchronizationRequiredType
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.main.synchronization.CountrySync
import pl.velvenix.wfppit.main.synchronization.SyncProgress
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.utils.HomeUtils
import pl.velvenix.wfppit.utils.SyncHelper
import kotlin.coroutines.cancellation.CancellationException

/**
 * The home screen's state: the flow the user works in and the sync times, and the start of a flow
 * picked on the grid.
 */
class HomeScreenViewModel(
    val session: AuthSessionSource,
    private val flowNavDirectionProvider: FlowNavDirectionProvider,
    private val countrySync: CountrySync,
    private val syncHelper: SyncHelper,
    private val checkIfAnyUnsynchronizedItems: CheckIfAnyUnsynchronizedItems,
    val countryHandlers: HomeUtils,
) : ObservableViewModel<HomeScreenData>(
    HomeScreenData(
        flowType = session.getFlow(),
        lastSyncTime = session.getLastSync(),
        lastFailedSyncTime = session.getLastFailedSync(),
    )
) {
    /**
     * How far the running sync is, the user's or one in the background.
     */
    val progress: LiveData<SyncProgress> = syncHelper.syncProgress

    /**
     * The sync the user started, while it runs.
     */
    private var syncJob: Job? = null

    /**
     * What the user must be asked before logging out or changing the type.
     */
    val synchronizationRequired = MutableLiveData<SynchronizationRequiredType>()

    /**
     * The sync the user starts; [synchronizationRequiredHandler] runs once it succeeded. The sync
     * times shown are read again however it ended.
     */
    fun performSync(synchronizationRequiredHandler: () -> Unit) {
        syncJob = viewModelScope.launch {
            try {
                countrySync.synchronize(isUserInitiatedSync = true, method = false)
                messageDisplayer.showStringRes(R.string.synchronization_successful)
                synchronizationRequiredHandler()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                messageDisplayer.showError(e)
            } finally {
                value = value.copy(lastSyncTime = session.getLastSync(), lastFailedSyncTime = session.getLastFailedSync())
            }
        }
    }

    /**
     * Calls off the user's sync, or the one running in the background.
     */
    fun cancelSync() {
        syncJob?.cancel()
        syncHelper.stopSync()
    }

    /**
     * Logging out with anything not yet uploaded asks for a sync first; with nothing to
     * synchronise it only needs the user's confirmation.
     */
    fun onLogoutClick() {
        viewModelScope.launch {
            synchronizationRequired.value = if (checkIfAnyUnsynchronizedItems.hasUnsynchronizedItems()) {
                SynchronizationRequiredType.LOGOUT_SYNCHRONIZATION_REQUIRED
            } else {
                SynchronizationRequiredType.LOGOUT_WITHOUT_SYNC
            }
        }
    }

    fun startFlow(flowType: FlowType) {
        startFlowWithListener(flowType, "", null)
    }

    /**
     * A flow the user's country lacks shows a message and leaves the session's flow as it was.
     */
    fun startFlowWithListener(flowType: FlowType, subFlow: String, backPressListener: (() -> Unit)?) {
        val direction = try {
            flowNavDirectionProvider.getDirection(flowType)
        } catch (e: IllegalStateException) {
            messageDisplayer.showMessage(R.string.navigation_feature_not_available)
            return
        }
        // Every flow but send and receive, which works by office, works at a site: the location
        // chooser asks for it first, and ChooseLocationListener opens the flow at the site picked.
        if (flowType == FlowType.SEND_AND_RECEIVE) openFlow(flowType, direction)
        else navigator.navigate(FlowDestinations.ChangeFlowType(session.getSiteId().isNotEmpty(), flowType))
    }

    /**
     * The flow becomes the session's and its first screen opens.
     */
    fun openFlow(flowType: FlowType, direction: NavDirections = flowNavDirectionProvider.getDirection(flowType)) {
        session.setFlow(flowType)
        value = value.copy(flowType = flowType)
        navigator.navigate(direction)
    }
}
