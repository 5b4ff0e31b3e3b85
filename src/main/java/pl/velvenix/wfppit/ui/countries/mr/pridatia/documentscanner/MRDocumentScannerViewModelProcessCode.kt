package pl.velvenix.wfppit.ui.countries.mr.pridatia.documentscanner

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Any exception but cancellation is logged and swallowed. Because isScanning was already set to
 * false, scanning then stays off until the next onResume.
 */
internal fun MRDocumentScannerViewModel.processCode(codeString: String) {
    viewModelScope.launch {
        try {
            // Normalised code used for the lookup; the message shows the code as scanned
            val code = codeString.uppercase().trim()
            state = state.copy(isScanning = false)
                .copy(scanMessage = resources.getString(pl.velvenix.wfppit.productiontest.R.string.scanned_id, codeString))
            validateCode(code)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            exceptionLogger.log(e)
            logger.error("process code exception: {}", e)
        }
    }
}
