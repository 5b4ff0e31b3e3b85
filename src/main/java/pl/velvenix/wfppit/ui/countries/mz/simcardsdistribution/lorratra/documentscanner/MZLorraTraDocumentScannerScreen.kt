package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.lorratra.documentscanner

import app.injection.ScannerCamera
import pl.velvenix.wfppit.main.BaseFragment

/**
 * Mozambique's LorraTra document scanner, written from its caller in the build, the R8 hub
 * ScreenUpdateContinuation's case 2: only the camera that case pauses and resumes. No graph or direction
 * leads to it (README).
 */
class MZLorraTraDocumentScannerScreen : BaseFragment() {
    var scanner: ScannerCamera? = null
}

/** The state ScreenUpdateContinuation's case 2 reads: loading and whether the camera scans. */
data class DocumentScannerViewState(val isLoading: Boolean = false, val isCameraMode: Boolean = false)
