package app.ui.binding

import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import app.injection.ScannerCamera

/**
 * Joins the scanner layout to a step that takes one code (a household's number, an ID document, a
 * case number): each code the camera reads goes to [onCode] with the scan paused, as does one typed
 * and sent with OK; Resume and the close button do what the step says.
 */
fun ScannerScreenBinding.bindCodeStep(fragment: Fragment, onCode: (String) -> Unit, onResume: () -> Unit, onClose: () -> Unit): ScannerCamera {
    okBtn.isEnabled = false
    codeInput.addTextChangedListener(afterTextChanged = { okBtn.isEnabled = it?.isBlank() == false })
    okBtn.setOnClickListener { onCode(codeInput.text.toString()) }
    resumeScanBtn.setOnClickListener { onResume() }
    scannerCloseBtn.setOnClickListener { onClose() }
    return ScannerCamera(fragment.requireContext(), fragment.viewLifecycleOwner, viewFinder).apply {
        awaitCameraProvider()
        onBarcode = { barcode ->
            stopBarcodeAnalysis()
            onCode(barcode.code)
        }
    }
}

/**
 * Scans while [scanning]; what the last code told ([message]) shows until scanning again.
 */
fun ScannerScreenBinding.showCodeStep(scanner: ScannerCamera?, scanning: Boolean, loading: Boolean, message: String?) {
    if (scanning) scanner?.startBarcodeAnalysis() else scanner?.stopBarcodeAnalysis()
    scannerProgress.isVisible = loading
    resumeScanBtn.isVisible = !scanning && !loading
    scannedCode.isVisible = !scanning && message != null
    scannedCode.text = message
}
