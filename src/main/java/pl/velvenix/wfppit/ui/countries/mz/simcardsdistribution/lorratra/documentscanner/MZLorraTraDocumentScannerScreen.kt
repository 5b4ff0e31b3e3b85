package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.lorratra.documentscanner

import app.injection.ScannerCamera
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * Mozambique's ID-form document scanner, with only what its callers,
 * HouseholdScannerActions' case 8 and ScreenUpdateContinuation's case 2, use: the view model whose navigator
 * the first goes back through and the camera the second pauses and resumes. No graph or direction leads to
 * it, and it has no view model of its own.
 */
class MZLorraTraDocumentScannerScreen : BaseFragment() {
    lateinit var viewModel: BaseViewModel
    var scanner: ScannerCamera? = null
}

/** The state ScreenUpdateContinuation's case 2 reads: loading and whether the camera scans. */
data class DocumentScannerViewState(val isLoading: Boolean = false, val isCameraMode: Boolean = false)
