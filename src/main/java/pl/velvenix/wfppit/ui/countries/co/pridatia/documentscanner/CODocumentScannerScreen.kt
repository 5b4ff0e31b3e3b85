package pl.velvenix.wfppit.ui.countries.co.pridatia.documentscanner

import androidx.camera.view.PreviewView
import app.injection.ScannerCamera
import pl.velvenix.wfppit.main.BaseFragment

/**
 * Colombia's ID document scanner, bare: only the lowered CardVerificationSuccessContent's case for it
 * names it. Nothing opens it and no view model of it is
 * named, so it holds the camera and the number read or typed, and looks nothing up.
 */
class CODocumentScannerScreen : BaseFragment() {

    var scanner: ScannerCamera? = null

    var documentNumber: String? = null

    fun onImageAnalyzed(preview: PreviewView) {
        scanner = ScannerCamera(requireContext(), viewLifecycleOwner, preview).apply {
            onBarcode = { documentNumber = it.code }
            awaitCameraProvider()
        }
    }

    fun onScanAgain() {
        scanner?.startBarcodeAnalysis()
    }

    fun onDocumentNumberChanged(number: String) {
        documentNumber = number
    }
}

/**
 * What that case reads: the number read, whether no beneficiary holds it, whether it was taken.
 */
data class CODocumentScannerState(val documentNumber: String? = null, val noMatches: Boolean = false, val scannedAndVerified: Boolean = false)
