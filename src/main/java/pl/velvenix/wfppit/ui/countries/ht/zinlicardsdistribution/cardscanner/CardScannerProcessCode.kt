/*
 * Normalizes a scanned code, turns the scanner off, shows the code on screen and passes it on for
 * card number validation.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.cardscanner

import pl.velvenix.wfppit.mvvm.handleException
import pl.velvenix.wfppit.productiontest.R
import kotlin.coroutines.cancellation.CancellationException

suspend fun HTZINLICardScannerViewModel.processCode(
    codeString: String,
    isNfc: Boolean
) {
    // Any Exception other than cancellation is logged and swallowed, so callers never see a failure.
    try {
        // Trimming and uppercasing make " ab12 " become "AB12", so the shown text and the
        // validated number match.
        val code = codeString.uppercase().trim()
        val disabledState = state.copy(isScannerEnabled = false)
        state =
            disabledState.copy(
                scannedItemNumber =
                    if (isNfc) {
                        // NFC reads and typed or camera scans use different label strings around
                        // the same code.
                        stringResources.getString(R.string.scanned_item_nfc_serial_number, code)
                    } else {
                        stringResources.getString(R.string.scanned_item_number, code)
                    },
            )
        validateCardNumber(code)
    } catch (exception: CancellationException) {
        // CancellationException is itself an Exception, so without this rethrow the next catch
        // would swallow it and the coroutine would not stop.
        throw exception
    } catch (exception: Exception) {
        exceptionLogger.handleException(exception)
        log.error("process code exception: {}", exception)
    }
}
