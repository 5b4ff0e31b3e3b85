/*
 * Handles a manually entered code as a function value. It normalises the code, stops scanning and
 * runs the view model's beneficiary fetch and validation in a loading coroutine, then hides the
 * keyboard.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner

import java.util.Locale
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.session.hideKeyboard
import kotlin.coroutines.cancellation.CancellationException

internal class CodeInputHandler(private val screen: BFHouseholdScannerScreen) : (String) -> Unit {

    override fun invoke(insertedCode: String) {
        val viewModel = screen.viewModel
        viewModel.launchLoadingSingular {
            try {
                val code = insertedCode.uppercase(Locale.ROOT).trim()
                viewModel.updateState(viewModel.currentState.copy(isScanning = false))
                viewModel.fetchAndValidateBeneficiary(code)
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                viewModel.messageDisplayer.displayError(exception)
                viewModel.logger.error("process code exception: {}", exception)
            }
        }
        // The keyboard is hidden right after the coroutine is launched, not when the lookup ends.
        // This is skipped when the fragment has no activity.
        screen.activity?.let { hideKeyboard(it) }
    }
}
