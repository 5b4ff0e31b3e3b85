/*
 * Reacts to scanner events by code. With 0 it receives view state and starts or stops barcode
 * analysis according to screenResume. With any other code it receives a PreviewView and creates
 * the camera scanner for it.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner

import androidx.camera.view.PreviewView
import app.injection.ScannerCamera

internal class ScannerStateHandler(internal val screen: CDSimcardsCardScannerScreen, internal val action: Int) : (Any?) -> Unit {

	override fun invoke(value: Any?) {
		when(action) {
			0 -> { //scanner state
				val screenState = value as CDSimcardsCardScannerViewState
				if (screenState.screenResume) {
					screen.scanner?.startBarcodeAnalysis()
				} else {
					screen.scanner?.stopBarcodeAnalysis()
				}
			}
			else -> onPreviewViewAvailable(value as PreviewView)
		}

	}

	private fun onPreviewViewAvailable(previewView: PreviewView) {
		// The scanner is bound to the view lifecycle. It is stored on the screen only after its
		// barcode handler is set.
		val scanner = ScannerCamera(screen.requireContext(), screen.viewLifecycleOwner, previewView,
			null)
		scanner.awaitCameraProvider()
		scanner.onBarcode = BarcodeDetectedHandler(screen)
		screen.scanner = scanner
	}
}
