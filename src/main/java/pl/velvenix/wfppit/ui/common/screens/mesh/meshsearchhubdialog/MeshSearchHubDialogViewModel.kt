package pl.velvenix.wfppit.ui.common.screens.mesh.meshsearchhubdialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import pl.velvenix.wfppit.main.mesh.MeshApi
import pl.velvenix.wfppit.mvvm.ObservableViewModel

/**
 * The search for the manager's hub (a device nearby running the mesh hub): the mesh API discovers
 * while the dialog shows and connects to the hub it finds; Cancel stops the search.
 */
class MeshSearchHubDialogViewModel(
    private val meshApi: MeshApi,
) : ObservableViewModel<MeshSearchHubDialogData>(MeshSearchHubDialogData(false)) {

    /** Whether this device is connected to a hub. */
    val connected: LiveData<Boolean> = meshApi.connectedDevices.map { it.isNotEmpty() }

    fun search() {
        value = value.withLoading(true)
        meshApi.startDiscovery()
    }

    fun cancel() {
        meshApi.stopAll()
        value = value.withLoading(false)
        navigator.navigateBack()
    }

    fun close() {
        value = value.withLoading(false)
        navigator.navigateBack()
    }
}
