/*
 * Normalizes a scanned code, shows it in the screen state and validates it, all inside a coroutine
 * started in viewModelScope.
 */
package pl.velvenix.wfppit.ui.countries.bi.pridatia.cardscanner

import androidx.lifecycle.viewModelScope

import java.util.Locale

import kotlinx.coroutines.launch

import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.productiontest.R
import kotlin.coroutines.cancellation.CancellationException

fun BICardScannerViewModel.processCode(codeString: String, isNfc: Boolean) {
    viewModelScope.launch {
        try {
            // Example: " ab12 " becomes "AB12"; Locale.ROOT makes the result the same on every
            // device language.
            val code = codeString.uppercase(Locale.ROOT)
                .trim()
            // The timeout flag is cleared and the new message set in a single setState.
            val state = currentState().copy(isTimeout = false)
            setState(
                state.copy(
                    message = if (isNfc) {
                        // NFC reads and other reads use different message strings, and the
                        // normalized code fills each one.
                        stringProvider.getString(R.string.scanned_item_nfc_serial_number, code)
                    } else {
                        stringProvider.getString(R.string.scanned_item_number, code)
                    }
                )
            )
            validateCardNumber(code, isNfc)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling viewModelScope is not reported as an error.
            throw e
        } catch (e: Exception) {
            // Any other failure is shown to the user and logged, and the message already set stays
            // in the state.
            uiEvents.showError(e)
            logger.error("process code exception: {}", e)
        }
    }
}
