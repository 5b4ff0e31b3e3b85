package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner

import functional.Action

/**
 * Flash off of the change-site scanner's bar, as the rw ScreenContentLambda's case 23 builds it (with
 * 1): the camera's torch off.
 */
class ChangeSiteScannerAction(val screen: ChangeSiteScannerScreen, val index: Int) : Action<Unit> {
    override fun invoke() {
        screen.scanJob?.enableTorch(false)
    }
}
