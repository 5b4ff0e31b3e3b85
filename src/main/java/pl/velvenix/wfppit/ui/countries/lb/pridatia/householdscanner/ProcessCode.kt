/*
 * Handles one scanned or typed code: pauses scanning, labels it and has the view model fetch and
 * validate the beneficiary.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner

import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.productiontest.R
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun processCode(
    codeString: String,
    viewModel: LBHouseholdScannerViewModel
) {
    try {
        // For example " ab12 " becomes "AB12"; the label below still shows the raw text.
        val cardNumber = codeString.uppercase().trim()
        viewModel.value = viewModel.value.copy(resume = false).copy(scannedCodeLabel = viewModel
            .stringResources
            .getFormattedString(R.string.scanned_id, codeString))
        viewModel.fetchAndValidateBeneficiary(cardNumber)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        viewModel.messageDisplayer.showError(e)
        viewModel.logger2.error("process code exception: {}", e)
    }
}
