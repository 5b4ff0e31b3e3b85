/*
 * Normalises a code, for example " ab12 " to "AB12", then pauses scanning, shows the code as a
 * label and validates it.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner

import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.productiontest.R
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun CDSimcardsCardScannerViewModel.processCode(codeString: String) {
	try {
		val code = codeString.uppercase().trim()
		setValue(value
			.copy(screenResume = false)
			.copy(scannedCodeLabel = stringResources.getFormattedString(R.string.scanned_item_number, code)))

		validateCardNumber(code)

	}catch (e: CancellationException){
		// Cancellation is rethrown so the coroutine stops normally; any other failure is shown to
		// the user and logged.
		throw e
	}catch (e: Exception){
		messageDisplayer.showError(e)
		logger.error("process code exception: {}", e)
	}
}
