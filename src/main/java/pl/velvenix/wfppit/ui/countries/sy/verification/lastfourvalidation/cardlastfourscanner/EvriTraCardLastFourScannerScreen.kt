package pl.velvenix.wfppit.ui.countries.sy.verification.lastfourvalidation.cardlastfourscanner

import app.injection.ScannerCamera
import pl.velvenix.wfppit.main.BaseFragment

/**
 * Syria's card last-four scanner, written from its caller in the build, the R8 hub
 * DuplicateIdSelectionScreenAction's case 15: only the camera whose torch that case turns on. No graph
 * or direction leads to it, and its own view model is declared nowhere (README).
 */
class EvriTraCardLastFourScannerScreen : BaseFragment() {
    var scanner: ScannerCamera? = null
}
