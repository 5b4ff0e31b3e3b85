package pl.velvenix.wfppit.ui.common.screens.mesh.meshnodevicesfounddialog

import pl.velvenix.wfppit.main.BaseDialogFragment

/**
 * The mesh search's no-devices dialog, written from the R8 click hubs that name it (ViewClickHandler's
 * case 1, the retry handed back to the previous screen under "no_devices_found_action_key") and
 * VerificationScreenInjectorFactory's case 21 (out): only the answers they hand back. No graph or direction
 * leads to it.
 */
class MeshNoDevicesFoundDialog : BaseDialogFragment() {
    enum class Action { TRY_AGAIN, CANCEL }
}
