/*
 * Typed codes and camera-scanned codes both take this path. Processing a code pauses scanning and
 * hands the code to the view model. Failures other than cancellation are shown to the user and
 * logged instead of thrown.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinbarcodescanner

import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.productiontest.R
import kotlin.coroutines.cancellation.CancellationException

// Normalizes the code, shows it as the scanned label and passes it on to the view model.
internal suspend fun processCodeBlock(
    codeString: String,
    viewModel: CGPinScannerViewModel
) {
    try {
        val upperCaseCode = codeString.uppercase()

        // Upper-casing comes first and trimming second; for example, " ab12 " becomes "AB12".
        val barcode = upperCaseCode.trim()

        // Setting resume to false makes the screen's observer stop barcode analysis until the user
        // resumes.
        viewModel.value = viewModel.value.copy(
            resume = false,
            scannedCodeLabel = viewModel.stringResources.getFormattedString(
            R.string.scanned_item_number,
            barcode
        ))
        viewModel.onCodeScanned(barcode)
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the coroutine is not reported as an error.
        throw e
    } catch (e: Exception) {
        viewModel.messageDisplayer.showError(e)
        viewModel.logger.error("process code exception: {}", e)
    }
}
