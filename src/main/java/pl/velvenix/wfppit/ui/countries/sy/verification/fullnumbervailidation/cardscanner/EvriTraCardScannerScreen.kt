package pl.velvenix.wfppit.ui.countries.sy.verification.fullnumbervailidation.cardscanner

import app.injection.ScannerCamera
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.main.BaseFragment

/**
 * Syria's card scanner, written from its caller in the build, the R8 hub ScreenUpdateContinuation's
 * case 23: only the camera that case pauses and resumes. No graph or direction leads to it (README).
 */
class EvriTraCardScannerScreen : BaseFragment() {
    var scanner: ScannerCamera? = null
}

/** The state ScreenUpdateContinuation's case 23 reads: camera mode and the chosen scanner method. */
data class SYCardScanState(val isCameraMode: Boolean = false, val method: ScannerMethodType? = null)
