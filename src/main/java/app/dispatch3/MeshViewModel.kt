package app.dispatch3

import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.NavigationTarget
import pl.velvenix.wfppit.main.mesh.MeshProcessor
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R

/**
 * Starts from MeshHubData(false). The device list follows the processor's LiveData through map.
 */
class MeshViewModel(
    val meshProcessor: MeshProcessor
) : ObservableViewModel<MeshHubData>(MeshHubData(false)) {

    /**
     * Connected devices, keeping only the first entry for each node id.
     */
    val dataDevices = meshProcessor.connectedDevices.map { devices -> devices.distinctBy { it.endpointId } }

    /** What scans for devices: the processor, stopped with the hub's view. */
    val deviceScanner get() = meshProcessor

    /**
     * Once the last device has dropped, the disconnected dialog shows (the state the processor
     * held before this view model is skipped).
     */
    init {
        meshProcessor.getMeshObservable().asFlow().drop(1)
            .onEach { if (it is NavigationTarget.Closed) navigator.navigate(ActionOnlyNavDirections(R.id.showMeshDisconnectedDialog)) }
            .launchIn(viewModelScope)
    }

    fun startScanning() = meshProcessor.start()

    fun disconnectTapped() = meshProcessor.stop()
}
