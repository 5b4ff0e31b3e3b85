/*
 * Handles a code typed in by the user: it runs processCodeBlock through launchLoadingSingular and
 * hides the keyboard at once, without waiting for the result.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinbarcodescanner

import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.hideKeyboard

internal class InsertedCodeHandler(private val screen: CGPinScannerScreen) : (String) -> Unit {

    override fun invoke(insertedCode: String) {
        val viewModel = screen.viewModel
        viewModel.launchLoadingSingular {
            processCodeBlock(insertedCode, viewModel)
        }
        screen.activity?.hideKeyboard()
    }
}
