package pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardscanner

import app.injection.ScannerCamera
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment

/**
 * Syria's card scanner, with only what its callers,
 * HouseholdBeneficiarySelectionActions' case 16 and ScreenUpdateContinuation's case 23, use: the camera the
 * first starts and the second pauses and resumes. No graph or direction leads to it, and it has no view
 * model of its own.
 */
class EvriTraCardScannerScreen : BaseFragment() {
    var scanner: ScannerCamera? = null
}

/** The state ScreenUpdateContinuation's case 23 reads: camera mode and the chosen scanner method. */
data class SYCardScanState(val isCameraMode: Boolean = false, val method: ScannerMethodType? = null)
