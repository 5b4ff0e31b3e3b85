package pl.velvenix.wfppit.main.mesh

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import navigation.NavigationTarget

/**
 * The mesh connection as ScreenAction's case 17 reads it (nothing else names it):
 * whether a device is connected, the navigation its dialogs follow, what runs after a disconnect and
 * who hears of the connection. The processor holds the devices and the current target.
 */
class MeshNetwork(
    val meshProcessor: MeshProcessor,
    val connectionListener: Observer<Boolean>,
    val countriesScreenAction: (() -> Unit)? = null,
) {
    val isConnected get() = !meshProcessor.connectedDevices.value.isNullOrEmpty()

    val navigationEvents = MutableLiveData<NavigationTarget>()

    val currentNavigationTarget get() = meshProcessor.getMeshObservable()
}
