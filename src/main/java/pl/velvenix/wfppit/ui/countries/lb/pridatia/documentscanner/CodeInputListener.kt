/*
 * Handles a code typed in by hand the same way a scanned barcode is handled. invoke starts a
 * loading task that writes a not-resumed state with a message, submits the uppercased, trimmed
 * code to onIdNumberSubmitted and logs any failure other than cancellation. It then hides the
 * keyboard of the screen's activity.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.documentscanner

import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.hideKeyboard
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.mvvm.currentState
import kotlin.coroutines.cancellation.CancellationException

class CodeInputListener(val screen: LBDocumentScannerScreen) : (String) -> Unit {
    override fun invoke(insertedCode: String) {
        val viewModel = screen.viewModel
        viewModel.launchLoadingSingular {
            try {
                // For example "ab12 " is submitted as "AB12", while the message shows "ab12 " as
                // typed.
                val idNumberUC = insertedCode.uppercase().trim()
                val message =
                    viewModel.stringResources.getFormattedString(R.string.scanned_id, insertedCode)
                viewModel.setState(
                    viewModel.currentState().copy(resumed = false, scannerMessage = message)
                )
                viewModel.onIdNumberSubmitted(idNumberUC)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                viewModel.errorLogger.log(e)
                viewModel.logger.error("process code exception: {}", e)
            }
        }
        // Called directly in invoke, not inside the launched block, so the keyboard is hidden
        // without waiting for the submission; nothing happens when the screen has no activity.
        screen.activity?.hideKeyboard()
    }
}
