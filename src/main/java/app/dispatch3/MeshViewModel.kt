package app.dispatch3

import androidx.lifecycle.map
import pl.velvenix.wfppit.main.mesh.MeshProcessor
import pl.velvenix.wfppit.mvvm.ObservableViewModel

/**
 * Starts from MeshHubData(false). The device list follows the processor's LiveData through map.
 */
class MeshViewModel(
    val meshProcessor: MeshProcessor
) : ObservableViewModel<MeshHubData>(MeshHubData(false)) {

    /**
     * Connected devices, keeping only the first entry for each node id.
     */
    val connectedDevices = meshProcessor.connectedDevices.map(SwitchTransform(0))
}
