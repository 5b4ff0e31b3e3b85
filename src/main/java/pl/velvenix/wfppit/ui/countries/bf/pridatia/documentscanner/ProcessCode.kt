/*
 * Handles one scanned or typed ID code in a loading coroutine, showing it before passing it to
 * handleIdNumber.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner

import app.mapping.LoggerFactory
import pl.velvenix.wfppit.mvvm.currentState
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.mvvm.updateState
import pl.velvenix.wfppit.productiontest.R
import kotlin.coroutines.cancellation.CancellationException

fun BFDocumentScannerViewModel.processCode(codeString: String) {
    launchLoadingSingular {
        try {
            // Normalizes input, for example " ab12 " becomes "AB12".
            val code = codeString.uppercase().trim()
            // The displayed message uses the raw input, not the normalized code.
            updateState(currentState.copy(isLoading = false).copy(scannerMessage = stringResources.getFormattedString(R.string.scanned_id, codeString)))
            handleIdNumber(code)
        } catch (e: CancellationException) {
            // Rethrows so cancellation still reaches the coroutine instead of being caught by the
            // generic catch below.
            throw e
        } catch (e: Exception) {
            messageDisplayer.showError(e)
            logger.error("process code exception: {}", e)
        }
    }
}

private val logger = LoggerFactory.getLogger(BFDocumentScannerViewModel::class.java)

/**
 * 15000 ms, that is 15 seconds before the unreadable-ID message appears.
 */
internal const val timeToSetScannerError = 15000L
