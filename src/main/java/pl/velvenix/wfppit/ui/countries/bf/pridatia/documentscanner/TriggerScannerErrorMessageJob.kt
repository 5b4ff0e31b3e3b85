/*
 * Waits for the scanner timeout, then replaces the message with the unreadable-ID text.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner

import kotlinx.coroutines.delay
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.productiontest.R

internal suspend fun BFDocumentScannerViewModel.triggerScannerErrorMessageJob() {
    // Suspends for 15 seconds; if the coroutine is cancelled first, the state is left unchanged.
    delay(timeToSetScannerError)
    updateState(currentState.copy(isLoading = false).copy(scannerMessage = stringResources.getString(R.string.unable_to_read_id_value)))
}
