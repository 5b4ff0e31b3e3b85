package pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardlastfourscanner

import functional.Action

/**
 * Flash off of Syria's card last-four scanner, as the rw ScreenContentLambda's case 4 builds it (with
 * 0): the screen's camera's torch off.
 */
class CardLastFourScannerFlashAction(val screen: EvriTraCardLastFourScannerScreen, val index: Int) : Action<Unit> {
    override fun invoke() {
        screen.scanner?.enableTorch(false)
    }
}
