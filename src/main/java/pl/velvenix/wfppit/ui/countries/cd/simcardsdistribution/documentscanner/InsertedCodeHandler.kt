/*
 * Sends a typed code to the view model's processCode, then hides the keyboard when the fragment is
 * attached to an activity.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.documentscanner

import pl.velvenix.wfppit.session.hideKeyboard

internal class InsertedCodeHandler(
    private val screen: CDSimcardsDocumentScannerScreen
) : (String) -> Unit {

    override fun invoke(insertedCode: String) {
        val viewModel = screen.viewModel
        viewModel.processCode(insertedCode)
        screen.activity?.hideKeyboard()
    }
}
