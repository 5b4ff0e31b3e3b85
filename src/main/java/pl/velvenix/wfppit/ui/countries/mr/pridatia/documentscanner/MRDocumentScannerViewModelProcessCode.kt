package pl.velvenix.wfppit.ui.countries.mr.pridatia.documentscanner

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/**
 * Any exception is logged and swallowed. Because isScanning was already set to false, scanning
 * then stays off until the next onResume.
 */
internal fun MRDocumentScannerViewModel.processCode(codeString: String) {
    viewModelScope.launch {
        try {
            // Normalised code used for the lookup; the message shows the code as scanned
            val code = codeString.uppercase().trim()
            state = state.copy(isScanning = false)
                .copy(scanMessage = resources.getString(pl.velvenix.wfppit.productiontest.R.string.scanned_id, codeString))
            validateCode(code)
        } catch (e: Exception) {
            exceptionLogger.log(e)
            logger.error("process code exception: {}", e)
        }
    }
}
