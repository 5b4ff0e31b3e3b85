/*
 * Sends submitted text to processCode as non-NFC input, then hides the keyboard through the
 * screen's activity.
 */
package pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner

import pl.velvenix.wfppit.session.hideKeyboard

class CodeInputListener(val screen: CGCancelDistributionScannerScreen) :
    (String) -> Unit {
    override fun invoke(value: String) {
        screen.viewModel.processCode(value, false)
        screen.activity?.hideKeyboard()
    }
}
