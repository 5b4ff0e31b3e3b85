/*
 * One callback for three sources, chosen by eventType: 0 for scanner text, 1 for typed text, any
 * other value for a new DocumentScannerUiState. Both text cases end in processCode; a wrong
 * argument type throws ClassCastException.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner

import pl.velvenix.wfppit.session.hideKeyboard

class ScannerEventHandler(private val screen: MZDocumentScannerScreen, private val eventType: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (eventType) {
            0 -> {
                // Text read by the scanner
                val code = p1 as String
                screen.viewModel.processCode(code)
            }
            1 -> {
                // Code typed in by hand
                val code = p1 as String
                val vm = screen.viewModel
                vm.processCode(code)
                // With no activity, as when the fragment is detached, the code is still processed
                // but the keyboard stays.
                screen.activity?.let { host ->
                    hideKeyboard(host)
                }
            }
            else -> {
                // New screen state
                val state = p1 as DocumentScannerUiState
                val fallback = state.fallbackEnabled
                val barcode = state.barcodeEnabled
                // Exactly one scanner call per state: barcode and fallback both true start
                // fallback analysis, barcode only starts barcode analysis, fallback only stops
                // fallback analysis, neither stops barcode analysis.
                if (barcode) {
                    if (fallback) {
                        screen.scannerListener?.startFallbackAnalysis()
                    } else {
                        screen.scannerListener?.startBarcodeAnalysis()
                    }
                } else if (fallback) {
                    screen.scannerListener?.stopFallbackAnalysis()
                } else {
                    screen.scannerListener?.stopBarcodeAnalysis()
                }
            }
        }
    }
}
