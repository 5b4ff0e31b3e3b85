package pl.velvenix.wfppit.ui.countries.gt.pridatia.documentscanner

import functional.Action

/**
 * The scanner's close button: back to the document check.
 */
class GTDocumentScannerConfirmAction(private val screen: GTDocumentScannerScreen) : Action<Unit> {
    override fun invoke() {
        screen.viewModel.navigator.navigateBack()
    }
}
