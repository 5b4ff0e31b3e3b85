/*
 * Adapts scanner barcode callbacks into the view model's processCode, reading viewModel through
 * the fragment on each scan.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.documentscanner

import app.injection.ScannedBarcode

class ScannerEventHandler(private val fragment: DorleTraDocumentScannerScreen) : (ScannedBarcode) -> Unit {

    override fun invoke(barcode: ScannedBarcode) {
        val code = barcode.code
        fragment.viewModel.processCode(code)
    }
}
