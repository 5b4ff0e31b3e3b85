/*
 * Turns view-model output for the scanner screen into UI. One variant redraws the widgets from a
 * ScreenState, and the other turns a read tag id into a scan. A value of the wrong type fails its
 * cast.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution

import androidx.core.view.isVisible
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import state.ScreenState

class ScannerStateRenderer(
    private val screen: SYPinsDistributionScannerScreen,
    private val variant: Int,
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        // 0 renders a screen state, any other value handles a read tag id
        when (variant) {
            0 -> render(value as ScreenState)
            else -> onTagScanned(value as String)
        }
    }

    private fun render(state: ScreenState) {
        val code = state.scannedCode
        val scanType = state.scanType
        val loading = state.isLoading
        val active = state.cameraActive

        // Decoding runs only while the state is camera-active and the screen uses the camera view.
        // Every other render stops it.
        if (active && screen.scannerViewType == ScannerViewType.CAMERA) {
            screen.cameraScanner?.startBarcodeAnalysis()
        } else {
            screen.cameraScanner?.stopBarcodeAnalysis()
        }

        screen.binding!!.run {
            scannerProgress.isVisible = loading
            // Resume is offered only when scanning has stopped and nothing is loading. For
            // example, active=false with loading=true keeps the button hidden.
            resumeScanButton.isVisible = !active && !loading

            cameraScanGroup.isVisible =
                active && screen.scannerViewType == ScannerViewType.CAMERA

            if (screen.scannerViewType == ScannerViewType.CAMERA) {
                // In camera mode, a card mailer scan shows the bottom layout and hides manual
                // entry. Any other scan type shows the code input and OK button instead.
                val cardMailerScan = scanType == ScanType.CARD_MAILER_SCAN
                bottomLayout.isVisible = cardMailerScan
                codeInput.isVisible = !cardMailerScan
                okButton.isVisible = !cardMailerScan
            } else {

                bottomLayout.isVisible = false
                codeInput.isVisible = false
                okButton.isVisible = false
            }

            scannedCode.isVisible = !active && code != null

            if (scanType == ScanType.CARD_MAILER_SCAN) {
                troubleTitle.text = screen.getString(R.string.no_card_mailer_barcode)
                enterIdButton.text = screen.getString(R.string.enter_4_last_digits_of_the_card)
            } else {
                troubleTitle.text = ""
                enterIdButton.text = ""
            }

            scannedCode.setText(code)

        }
    }

    private fun onTagScanned(tagId: String) {
        // Tags read while the camera is inactive are dropped, so they cannot replace a finished
        // scan.
        if ((screen.viewModel.currentState() as ScreenState).cameraActive) {
            screen.viewModel.processScan(tagId, document = screen.document)
        }
    }
}
