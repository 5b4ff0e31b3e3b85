/*
 * Runs the lookup for one code and keeps any failure other than cancellation on the scanner
 * screen, as an error message and a log entry.
 */
package pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner

import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.productiontest.R
import kotlin.coroutines.cancellation.CancellationException

// Normalizes the scanned or typed code, shows it and looks up its household.
internal suspend fun CGHouseholdScannerViewModel.processCode(codeString: String) {
    try {
        // " ab12 " becomes "AB12" for the lookup, while the label shows the code as received.
        val trimmedCode = codeString.uppercase().trim()
        setValue(
            value.copy(resume = false)
                .copy(scannedCodeLabel = stringResources.getFormattedString(R.string.scanned_id, codeString)),
        )
        fetchAndValidateBeneficiary(trimmedCode)
    } catch (ex: CancellationException) {
        // Rethrown so that cancelling the coroutine is not reported as an error.
        throw ex
    } catch (ex: Exception) {
        messageDisplayer.showError(ex)
        logger.error("process code exception: {}", ex)
    }
}
