/*
 * Handles a code typed by the user. It processes the code in a loading coroutine, as for a scanned
 * barcode, then hides the keyboard if the fragment still has an activity.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner

import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.hideKeyboard

internal class InsertedCodeHandler(internal val screen: CDSimcardsCardScannerScreen) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val scannedCode = value as String

        val scannerViewModel = screen.viewModel

		scannerViewModel.launchLoadingSingular {
			scannerViewModel.processCode(scannedCode)
		}

		screen.activity?.hideKeyboard()
    }
}
