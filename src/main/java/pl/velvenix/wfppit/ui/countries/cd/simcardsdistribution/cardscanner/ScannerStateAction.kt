/*
 * Runs one of two scanner actions chosen by code: 0 resumes scanning and clears the shown code,
 * and any other value turns the torch off.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner

internal class ScannerStateAction(internal val screen: CDSimcardsCardScannerScreen, internal val action: Int) : () -> Unit {

	override fun invoke() {
		when(action) {
			0 -> screen.viewModel.setValue(screen.viewModel.value
					.copy(screenResume = true)
					.copy(scannedCodeLabel = null)) //allow reading barcode, remove previous code
			else -> screen.scanner?.enableTorch(false)
		}
	}
}
