package pl.velvenix.wfppit.ui.common.screens.home

import androidx.lifecycle.MutableLiveData
import navigation.FlowNavDirectionProvider
import pl.velvenix.domain.common.types.SynchronizationRequiredType
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.FlowType

/**
 * The home screen's state: the flow the user works in and the sync times, and the start of a flow
 * picked on the grid.
 */
class HomeScreenViewModel(
    val session: AuthSessionSource,
    private val flowNavDirectionProvider: FlowNavDirectionProvider,
) : ObservableViewModel<HomeScreenData>(
    HomeScreenData(
        flowType = session.getFlow(),
        lastSyncTime = session.getLastSync(),
        lastFailedSyncTime = session.getLastFailedSync(),
    )
) {
    /**
     * True while a sync runs.
     */
    val progress = MutableLiveData<Boolean>()

    /**
     * What the user must be asked before logging out or changing the type.
     */
    val synchronizationRequired = MutableLiveData<SynchronizationRequiredType>()

    /**
     * The sync comes with the sync part; until it is in, nothing is synchronised.
     */
    fun performSync(synchronizationRequiredHandler: () -> Unit) {
    }

    /**
     * With nothing to synchronise, logging out only needs the user's confirmation.
     */
    fun onLogoutClick() {
        synchronizationRequired.value = SynchronizationRequiredType.LOGOUT_WITHOUT_SYNC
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
        session.setFlow(flowType)
        value = value.copy(flowType = flowType)
        navigator.navigate(direction)
    }
}
