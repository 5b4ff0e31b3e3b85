/*
 * Sends a typed code to the view model and hides the keyboard when the screen still has an
 * activity.
 */
package pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner

import pl.velvenix.wfppit.session.hideKeyboard

internal class InsertedCodeCallback(private val thisRef: LBCancelDistributionScannerScreen) :
    (String) -> Unit {
    override fun invoke(insertedCode: String) {
        thisRef.viewModel.processCode(insertedCode)
        thisRef.activity?.let { it.hideKeyboard() }
    }

}
