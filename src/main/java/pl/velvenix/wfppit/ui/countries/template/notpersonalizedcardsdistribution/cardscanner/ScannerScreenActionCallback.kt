/*
 * Turns a screen action into a call; the action code is fixed when the callback is built, and
 * invoke reads the screen's view model each time it runs.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner

import functional.Action
import pl.velvenix.wfppit.mvvm.viewState

// Action 0 navigates back; any other action resumes scanning and clears the scanned label.
class ScannerScreenActionCallback(
    private val screen: TEGalroViaScannerScreen,
    private val action: Int,
) : () -> Unit, Action<Unit> {
    override fun invoke() {
        when (action) {
            0 -> screen.viewModel.navigator.goBack()
            else -> {
                val viewModel = screen.viewModel
                // Undoes the view state change processCode makes when a code arrives, where resume
                // was set false and the label filled in.
                viewModel.viewState = viewModel.viewState
                    .copy(resume = true)
                    .copy(scannedCodeLabel = null)
            }
        }
    }
}
