package app.dispatch3

import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen.MeshHubScreen

/**
 * The mesh hub's confirmed dialog (kind 0: disconnect, asked when home is tapped on the hub): stops the
 * hub and leaves it, as its disconnect button does. Its one caller is MeshHubCallback.
 */
class MeshHubDialogAction(val kind: Int, val screen: MeshHubScreen) : () -> Unit {
    override fun invoke() {
        screen.vm.disconnectTapped()
        screen.vm.navigator.navigateBack()
    }
}
