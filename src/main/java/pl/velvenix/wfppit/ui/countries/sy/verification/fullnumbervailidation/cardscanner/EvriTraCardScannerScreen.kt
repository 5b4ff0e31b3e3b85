package pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardscanner

import app.injection.ScannerCamera
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment

/**
 * Syria's card scanner, written from its callers in the build, the R8 hubs
 * HouseholdBeneficiarySelectionActions' case 16 and ScreenUpdateContinuation's case 23: only the camera the
 * first starts and the second pauses and resumes. No graph or direction leads to it, and its view model is
 * declared nowhere (README).
 */
class EvriTraCardScannerScreen : BaseFragment() {
    var scanner: ScannerCamera? = null
}

/** The state ScreenUpdateContinuation's case 23 reads: camera mode and the chosen scanner method. */
data class SYCardScanState(val isCameraMode: Boolean = false, val method: ScannerMethodType? = null)
